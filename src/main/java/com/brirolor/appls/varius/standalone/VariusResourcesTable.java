/*
 * Sets up a table with selection turned off and, once it has a model, gives each column a width
 * and renderer by position. Column 0 is wider, columns 1 to 3 show right-aligned file sizes, and
 * the last column shows dates. initializeColumnModels reads the current column count, so it must
 * run after the model and its columns exist.
 */
package com.brirolor.appls.varius.standalone;

import com.brirolor.swing.DateTableCellRenderer;
import com.brirolor.swing.FileSizeRenderer;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
  * A custom table.
  */
public class VariusResourcesTable extends JTable
{
	
	public VariusResourcesTable()
	{
		this.setRowSelectionAllowed(false);
		this.setCellSelectionEnabled(false);
		this.setIntercellSpacing(new Dimension(2, 1));
	} 
	/**
	 * Genearte one renderer per column(per data type). Call this method at startup time.
	 */
	public void initializeColumnModels()
	{
		final int firstSizeCol = 1;
		final int	lastSizeCol = 3;
		javax.swing.table.TableColumnModel tableColumnModel = this.getColumnModel();
		int col_cnt = this.getModel().getColumnCount();
		//
		// Special renderer to format a Date
		//
		DateTableCellRenderer date_cell_render = new DateTableCellRenderer();
		date_cell_render.setHorizontalAlignment(DateTableCellRenderer.LEFT);

		// One renderer instance is shared by all the size columns.
		FileSizeRenderer fileSizeCellRenderer = new FileSizeRenderer();
		fileSizeCellRenderer.setHorizontalAlignment(FileSizeRenderer.RIGHT);

		for (int i=0; i<col_cnt; i++)
		{
			TableColumn col = tableColumnModel.getColumn(i);
			col.enableResizedPosting();
			// one-time rendering initialization for optimization
			if( i==0 )
				col.setPreferredWidth(160);
			// The size range is tested before the last-column case. With four columns, index 3
			// therefore gets the size renderer and no column shows dates; with five columns, index
			// 4 gets the date renderer.
			if( (i>=firstSizeCol) && (i<=lastSizeCol) )
			{
				col.setPreferredWidth(80);
				col.setCellRenderer( fileSizeCellRenderer );		
			}
			else if( i==col_cnt-1 )
			{
				col.setPreferredWidth(135);          
				col.setCellRenderer( date_cell_render );		
			}
		}
	}
}
