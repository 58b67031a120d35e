/*
 * Renders table cells holding a FileSize through the FileSize's own kilobyte formatting, after the
 * superclass has applied selection, focus and colour state to the label.
 */
package com.brirolor.swing;

import com.brirolor.appls.varius.model.FileSize;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class FileSizeRenderer extends DefaultTableCellRenderer 
{
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
    		// The superclass returns this renderer itself, which is a JLabel, so the casts below
    		// hold.
    		Component res =
    			super.getTableCellRendererComponent(
    			table,
    			value,
    			isSelected,
    			hasFocus,
    			row,
    			column);

    		// A FileSize is shown in kilobytes; any other value, including null, shows
    		// as "-".
    		if (value != null && value instanceof FileSize )
    		{
    			FileSize fs = (FileSize) value;
    			((JLabel) res).setText( fs.toString( FileSize.kKBytes ) );
    		}
    		else
    		{
    			((JLabel) res).setText( "-" );
    		}
    		return res;
    	}
}
