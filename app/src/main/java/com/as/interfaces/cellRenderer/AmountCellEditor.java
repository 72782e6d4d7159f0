package com.as.interfaces.cellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Editor of an amount cell: a right-aligned text field whose value is a BigDecimal (null when
 * left empty); text that is not a number keeps the editor open with a red border.
 */
public class AmountCellEditor extends DefaultCellEditor {

    private final JTextField field;

    public AmountCellEditor() {
        super(new JTextField());
        field = (JTextField) getComponent();
        field.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        field.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        field.setText(value == null ? "" : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString().replace(",", ""));
        return field;
    }

    @Override
    public Object getCellEditorValue() {
        String text = field.getText().trim().replace(",", "");
        return text.isEmpty() ? null : new BigDecimal(text);
    }

    @Override
    public boolean stopCellEditing() {
        try {
            getCellEditorValue();
        } catch (NumberFormatException e) {
            field.setBorder(BorderFactory.createLineBorder(Color.RED));
            return false;
        }
        return super.stopCellEditing();
    }
}
