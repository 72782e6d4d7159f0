package com.as.client.asui.common;

import javax.swing.JComponent;

/** Checks a required lookup of a production form has a value (= FieldValidator.validateField). */
public final class ComboValidator {

    public ComboValidator() {
    }

    public static boolean validate(JComponent field, String label) {
        return FieldValidator.validateField(field, label);
    }
}
