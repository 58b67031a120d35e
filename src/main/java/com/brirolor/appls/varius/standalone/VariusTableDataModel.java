package com.brirolor.appls.varius.standalone;

import com.brirolor.appls.varius.model.AbstractLevelCell;
import com.brirolor.appls.varius.resource.VariusResource;

import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class VariusTableDataModel extends AbstractTableModel
{
  protected String[]        mColumnNames;
  protected Vector          mData;
  protected EventListenerList    mListenerList = new EventListenerList();
  
  
  public VariusTableDataModel(Vector data)
  {
    mData = data;
    initColumnNames();
  }
  
  public int getRowCount()
  {
    return mData.size();
  }
  
  public int getColumnCount()
  {
    // Must match the five names set in initColumnNames and the cases in getValueAt.
    return 5;
  }
  
  public boolean isCellEditable(int row, int col)
  {
    return false;
  }
  
  public String getColumnName(int col)
  {
    return mColumnNames[col];
  }
  
  public Object getValueAt(int row, int col)
  {
    // Only AbstractLevelCell elements are allowed; a null element shows as an empty row.
    AbstractLevelCell cell = (AbstractLevelCell) mData.elementAt(row);
    if (cell == null)
    {
      return "";
    }
    else
    {
      switch (col)
      {
        case 0:
          return cell.getName();
        case 1:
          return cell.getSourceSize();
        case 2:
          return cell.getCacheSize();
        case 3:
          return cell.getTotalSize();
        case 4:
          return cell.getDate();
        default:
          return "";
      }
    }
  }
  
  /**
   * Cells are read-only, so values passed in are discarded.
   */
  public void setValueAt(Object value, int row, int col)
  {
  }
  
  public void addTableModelListener(TableModelListener l)
  {
    // The same key must be used here, in remove and in fireTableChanged, or listeners would never
    // match.
    mListenerList.add(TableModelListener.class, l);
  }
  
  public void removeTableModelListener(TableModelListener l)
  {
    mListenerList.remove(TableModelListener.class, l);
  }
  
  
  
  
  /**
   * The old Vector is emptied before being replaced, so any other holder of that Vector sees it
   * cleared; passing the same Vector back in leaves the model empty.
   */
  public void setModelData(Vector data)
  {
    mData.removeAllElements();
    mData = data;
    this.fireTableDataChanged();
  }
  
  /**
   * Notifies tables that the specific cell has changed
   */
  public void fireTableCellUpdated(int row, int column)
  {
    fireTableChanged(new TableModelEvent(this, row, row, column));
  }
  
  /**
   * Notifies tables that a range of rows have changed.
   * @param firstRow int
   * @param lastRow int
   */
  public void fireTableRowsUpdated(int firstRow, int lastRow)
  {
    // The row range is ignored and a whole-table change event is sent instead.
    fireTableChanged(new TableModelEvent(this));
  }
  
  
  /**
   * Notifies tables that all of the data has changed.
   */
  public void fireTableDataChanged()
  {
    fireTableChanged(new TableModelEvent(this));
  }
  
  /**
   * Forwards the event to the listeners registered on mListenerList.
   * @param e TableModelEvent
   */
  public void fireTableChanged(TableModelEvent e)
  {
    // Guaranteed to return a non-null array
    Object[] listeners = mListenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2)
    {
      // The listener list stores class and listener in pairs, so even slots hold the class and odd
      // slots the listener; listeners registered last are notified first.
      if (listeners[i] == TableModelListener.class)
      {
        ((TableModelListener) listeners[i + 1]).tableChanged(e);
      }
    }
  }
  
  private void initColumnNames()
  {
    mColumnNames = new String[5];
    mColumnNames[0] = VariusResource.getString("Name");
    mColumnNames[1] = VariusResource.getString("Source Size");
    mColumnNames[2] = VariusResource.getString("Cache Size");
    mColumnNames[3] = VariusResource.getString("Total Size");
    mColumnNames[4] = VariusResource.getString("Date");
  }
}
