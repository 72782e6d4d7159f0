package com.as.interfaces;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a description cell (004 sale invoice list): the text on one line (the "<br>" breaks the
 * description carries shown as spaces), the whole description as the cell's tool tip, the background
 * from the list's CellColorProvider as AmountCellRenderer does.
 */
public class DescriptionCellRenderer extends DefaultTableCellRenderer {

    private final CellColorProvider colorProvider;

    public DescriptionCellRenderer(CellColorProvider colorProvider) {
        this.colorProvider = colorProvider;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        String text = value == null ? "" : value.toString();
        Component component = super.getTableCellRendererComponent(table, text.replace("<br>", " "), isSelected, hasFocus, row, column);
        setToolTipText(text.isEmpty() ? null : (text.contains("<br>") ? "<html>" + text + "</html>" : text));
        if (isSelected) {
            component.setBackground(table.getSelectionBackground());
            component.setForeground(Color.white);
        } else {
            component.setBackground(colorProvider != null ? colorProvider.getCellColor(row, column) : Color.WHITE);
            component.setForeground(component.getBackground().getGreen() < 103 ? Color.WHITE : Color.BLACK);
        }
        return component;
    }
}
