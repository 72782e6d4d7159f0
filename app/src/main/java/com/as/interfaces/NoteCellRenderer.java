package com.as.interfaces;

import com.as.interfaces.UiFiles.UiUtilFileHandler;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a cell's text with the owner's note for that cell as its tool tip (the day book's narration
 * column).
 */
public class NoteCellRenderer extends DefaultTableCellRenderer {
    private final UiUtilFileHandler owner;

    public NoteCellRenderer(UiUtilFileHandler owner) {
        this.owner = owner;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        String note = owner.getRowNote(row, column);
        ((JComponent) c).setToolTipText(note == null || note.isEmpty() ? null : note);
        return c;
    }
}
