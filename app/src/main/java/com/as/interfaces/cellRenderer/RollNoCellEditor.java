package com.as.interfaces.cellRenderer;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/** Edits a roll number cell as plain text; the edited value is kept trimmed. */
public class RollNoCellEditor extends DefaultCellEditor {

    private final JTextField field;

    public RollNoCellEditor() {
        super(new JTextField());
        field = (JTextField) getComponent();
        setClickCountToStart(1);
    }

    @Override
    public Object getCellEditorValue() {
        return field.getText().trim();
    }
}
