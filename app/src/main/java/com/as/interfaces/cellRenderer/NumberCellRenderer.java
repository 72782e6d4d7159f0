/*
 * Right-aligns numeric table cells and rewrites their text by the mode fixed at construction:
 * quantities print exactly, without trailing zeros, and amounts print rounded half up to two
 * decimals. A value that is not a Number keeps the text the default renderer gave it.
 */
package com.as.interfaces.cellRenderer;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Right-aligned numbers: built with true for quantity columns (the number as it is, without
 * trailing zeros), else for amounts (two decimals).
 */
public class NumberCellRenderer extends DefaultTableCellRenderer {
    private final boolean quantity;

    public NumberCellRenderer() {
        this(false);
    }

    public NumberCellRenderer(boolean quantity) {
        this.quantity = quantity;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // Sets colours, border and default text first, so non-numeric and null values still show.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        BigDecimal number = null;
        if (value instanceof BigDecimal) {
            number = (BigDecimal) value;
        } else if (value instanceof Number) {
            // Going through toString turns a Double 0.1 into exactly 0.1, not its binary
            // expansion.
            number = new BigDecimal(value.toString());
        }
        if (number != null) {
            // Quantity 12.500 gives "12.5" and 100 gives "100", since toPlainString avoids "1E+2";
            // amount 2.345 gives "2.35".
            setText(quantity ? number.stripTrailingZeros().toPlainString()
                    : number.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        setHorizontalAlignment(SwingConstants.RIGHT);
        return this;
    }
}
