/*
 * Paints table cells row by row. A selected row takes the table's selection background with white
 * text. An unselected row looks up its ItemStyle in the StyleModelSource and takes the palette's
 * highlight colour when its row type is "B", else white with black text.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.as.common.ItemStyle;
import com.as.interfaces.utilities.ColorPalette;

final class HighlightRowRenderer extends DefaultTableCellRenderer
{

    private StyleModelSource ledgerSource;

    HighlightRowRenderer(StyleModelSource source)
    {
        ledgerSource = source;
    }

    @Override
    public final Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
    {
        Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (isSelected) {
            comp.setBackground(table.getSelectionBackground());
            comp.setForeground(Color.white);
        } else {

            // Maps the view row to the model row, so a sorted or filtered table still picks the
            // matching ItemStyle.
            int confirmedRow = table.convertRowIndexToModel(row);

            // getRows(false) must hold an ItemStyle at every model row index, or the cast or
            // elementAt throws.
            ItemStyle itemStyle = (ItemStyle) this.ledgerSource.getRows(false).elementAt(confirmedRow);

            // The foreground is reset to the table's own, since a selected row may have stored
            // a different one in the renderer.
            if (itemStyle.getRowType().equals("B")) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                comp.setBackground(ColorPalette.getHighlightColor());
                comp.setForeground(table.getForeground());
            } else {
                comp.setBackground(Color.WHITE);
                comp.setForeground(Color.BLACK);
            }
        }

        return this;
    }

}
