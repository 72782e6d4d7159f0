package com.as.interfaces.cellRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Text column whose text may be longer than the cell (018's service call report): the whole text
 * is also the cell's tool tip.
 */
public class TextCellRenderer extends DefaultTableCellRenderer {

    /** 1: the text is shown as a link (a cell the report opens on click, 004's account list "@" column). */
    private final int style;

    public TextCellRenderer() {
        this(0);
    }

    public TextCellRenderer(int style) {
        this.style = style;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setToolTipText(value == null || value.toString().isEmpty() ? null : value.toString());
        if (style == 1 && value != null && !value.toString().isEmpty()) {
            setText("<html><u>" + value.toString().replace("&", "&amp;").replace("<", "&lt;") + "</u></html>");
            if (!isSelected) {
                setForeground(java.awt.Color.BLUE);
            }
        }
        return c;
    }
}
