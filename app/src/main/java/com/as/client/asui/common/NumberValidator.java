package com.as.client.asui.common;

import java.math.BigDecimal;

import javax.swing.text.JTextComponent;

/** Checks that a field holds a number (CompanyDetailsDialog's credit days). */
public class NumberValidator {

    /** The field's trimmed text as a number, or null when it is not one. */
    public BigDecimal parseNumber(JTextComponent field) {
        try {
            return new BigDecimal(field.getText().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
