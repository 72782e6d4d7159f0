package com.as.interfaces.cellRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** The flag marker column: a "*" where the row carries a flag text, the text itself as the tool tip. */
public class FlagCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        boolean flagged = value != null && !value.toString().trim().isEmpty();
        setText(flagged ? "*" : "");
        setToolTipText(flagged ? value.toString() : null);
        setHorizontalAlignment(SwingConstants.CENTER);
        return this;
    }
}
