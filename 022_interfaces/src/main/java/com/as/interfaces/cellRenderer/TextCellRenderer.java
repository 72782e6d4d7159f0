package com.as.interfaces.cellRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Text column whose text may be longer than the cell (018's service call report): the whole text
 * is also the cell's tool tip.
 */
public class TextCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setToolTipText(value == null || value.toString().isEmpty() ? null : value.toString());
        return c;
    }
}
