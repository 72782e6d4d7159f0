package com.as.interfaces.cellRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Media column of a report (018's feedback image and audio): a cell with media shows "Attached",
 * an empty one stays blank; the table's row colours are kept.
 */
public class MediaCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        boolean present = value != null && !value.toString().isEmpty();
        Component c = super.getTableCellRendererComponent(table, present ? "Attached" : "", isSelected, hasFocus, row, column);
        setHorizontalAlignment(SwingConstants.CENTER);
        return c;
    }
}
