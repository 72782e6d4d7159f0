/*
 * Builds on the default cell component and changes only its background, leaving the text and the
 * selection colours to the superclass.
 */
package com.as.interfaces.cellRenderer;

import com.as.interfaces.TableEventListener;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** A column whose cells stand on the background the table's listener gives for them (006 personnel list). */
public class CellColorRenderer extends DefaultTableCellRenderer {

    private final TableEventListener listener;

    public CellColorRenderer(TableEventListener listener) {
        this.listener = listener;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected cells keep the selection colours the superclass set.
        if (!isSelected) {
            // The listener gets the view row but the model column, so moving columns does not
            // change which colour a cell gets.
            Color color = listener.getCellColor(row, table.convertColumnIndexToModel(column));
            // The background is set on every call because the one component is reused for each
            // cell; a null colour falls back to the table's.
            component.setBackground(color == null ? table.getBackground() : color);
        }
        return component;
    }
}
