package com.as.interfaces.utilities;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/** Turns input fields on or off for typing. */
public final class FieldUtils {

    private FieldUtils() {
    }

    /** Enables a field; a text field is made editable too. */
    public static void setFieldEnabled(JComponent field, boolean enabled) {
        field.setEnabled(enabled);
        if (field instanceof JTextComponent) {
            ((JTextComponent) field).setEditable(enabled);
        }
    }
}
