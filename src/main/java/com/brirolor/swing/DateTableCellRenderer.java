/*
 * Renders table cells holding a Date as date-and-time text and blanks every other value. The
 * superclass first sets colours, border and selection state on the label; only its text is then
 * replaced.
 */
package com.brirolor.swing;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DateTableCellRenderer extends DefaultTableCellRenderer
{
    protected DateFormat dateFormatter;

    public DateTableCellRenderer()
    {
        // One formatter, short date and long time, is built per renderer and reused for every cell
        // it paints.
        dateFormatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG);
    }

    public Component getTableCellRendererComponent(
        JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        Component res =
            super.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);

        // Null and non-Date values get an empty string instead of the superclass's toString text.
        if (value != null && value instanceof Date)
        {
            Date d = (Date) value;
            ((JLabel) res).setText(dateFormatter.format(d));
        }
        else
        {
            ((JLabel) res).setText("");
        }
        return res;
    }
}
