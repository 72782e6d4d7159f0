package com.as.interfaces.cellRenderer;

import com.as.interfaces.UiFiles.IconFactory;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The marker (picture) column of an item list: the picture, scaled to the row height, when the
 * item has one (image bytes or an image file path); an empty cell otherwise.
 */
public class MarkerRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
        setHorizontalAlignment(SwingConstants.CENTER);
        ImageIcon icon = toIcon(value);
        setIcon(icon == null ? null : IconFactory.scaleIcon(icon, table.getRowHeight(), table.getRowHeight()));
        return component;
    }

    /** The marker as an icon: image bytes or a file path; null when there is no marker. */
    public static ImageIcon toIcon(Object marker) {
        if (marker instanceof byte[] && ((byte[]) marker).length > 0) {
            return new ImageIcon((byte[]) marker);
        }
        if (marker instanceof String && !((String) marker).trim().isEmpty()) {
            return new ImageIcon((String) marker);
        }
        return null;
    }
}
