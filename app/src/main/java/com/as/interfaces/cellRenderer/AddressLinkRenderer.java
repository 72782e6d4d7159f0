package com.as.interfaces.cellRenderer;

import com.as.interfaces.CellColorProvider;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A name column that opens more (an address, a detail window) when clicked: the text is shown
 * underlined like a link, on the background the CellColorProvider gives for the cell.
 */
public class AddressLinkRenderer extends DefaultTableCellRenderer {

    private final CellColorProvider colorProvider;

    public AddressLinkRenderer(CellColorProvider colorProvider) {
        this.colorProvider = colorProvider;
    }

    /** Links on the table's own background (003 visitor list: attachment and city columns). */
    public AddressLinkRenderer() {
        this(null);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        String text = value == null ? "" : value.toString();
        if (isSelected) {
            component.setBackground(table.getSelectionBackground());
            component.setForeground(Color.WHITE);
            setText(text);
        } else {
            Color color = colorProvider == null ? null : colorProvider.getCellColor(row, column);
            component.setBackground(color == null ? table.getBackground() : color);
            component.setForeground(Color.BLUE);
            setText(text.isEmpty() ? "" : "<html><u>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</u></html>");
        }
        setToolTipText(text.isEmpty() ? null : text);
        return component;
    }
}
