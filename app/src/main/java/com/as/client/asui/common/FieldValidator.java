package com.as.client.asui.common;

import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Checks and reads the entry fields of the forms. A check shows "Please select/enter the label"
 * on the field, moves the focus to it and answers false; the caller then stops its save.
 */
public class FieldValidator {

    /**
     * True when the field holds a value: a text field is not blank, a lookup field with a list
     * names one of its rows, a combo box has a selection.
     */
    public static boolean validateField(JComponent field, String label) {
        String message = null;
        if (field instanceof LookupField) {
            LookupField lookup = (LookupField) field;
            if (lookup.getSelectedText().isEmpty()) {
                message = "Please select " + label;
            } else if (lookup.getModel() != null && lookup.getSelectedObject() == null) {
                message = "Please select a valid " + label;
            }
        } else if (field instanceof JTextComponent) {
            if (((JTextComponent) field).getText().trim().isEmpty()) {
                message = "Please enter " + label;
            }
        } else if (field instanceof JComboBox) {
            if (((JComboBox) field).getSelectedItem() == null
                    || ((JComboBox) field).getSelectedItem().toString().trim().isEmpty()) {
                message = "Please select " + label;
            }
        }
        if (message != null) {
            MessageDialogs.showError(field, message);
            field.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean isValid(JComponent field, String label) {
        return validateField(field, label);
    }

    /** A chain of checks (011 fund dialogs): the first empty text shows its message and gets the focus. */
    private boolean failed;

    public static FieldValidator create() {
        return new FieldValidator();
    }

    public static FieldValidator getInstance() {
        return create();
    }

    public FieldValidator requireNotEmpty(String text, String message, JComponent field) {
        if (!failed && (text == null || text.trim().isEmpty())) {
            failed = true;
            MessageDialogs.showError(field, message);
            field.requestFocus();
        }
        return this;
    }

    public FieldValidator validateNotEmpty(String text, String message, JComponent field) {
        return requireNotEmpty(text, message, field);
    }

    /** True when every check of the chain passed. */
    public boolean isValid() {
        return !failed;
    }

    public static boolean isFilled(JComponent field, String label) {
        return validateField(field, label);
    }

    public static boolean checkFilled(JComponent field, String label) {
        return validateField(field, label);
    }

    public static boolean checkRequired(JComponent field, String label) {
        return validateField(field, label);
    }

    public static boolean validateRequired(JComponent field, String label) {
        return validateField(field, label);
    }

    public static boolean validateLookup(JComponent field, String label) {
        return validateField(field, label);
    }

    public static boolean validateSelection(JComponent field, String label) {
        return validateField(field, label);
    }

    public static boolean isValidSelection(JComponent field, String label) {
        return validateField(field, label);
    }

    /**
     * Checks a text field by kind: "Qty" needs a number above zero, "email" an e-mail address,
     * any other kind ("general", "name") a value that is not blank. A blank "email" passes: its
     * callers give no label for it and ask for a phone or an e-mail themselves (003 WorkerEntryController).
     */
    public static boolean validate(JTextComponent field, String kind, String label) {
        String text = field.getText().trim();
        String message = null;
        if (text.isEmpty() && "email".equals(kind)) {
            return true;
        }
        if (text.isEmpty()) {
            message = "Please enter " + label;
        } else if ("Qty".equals(kind) && ValueFormatter.parseDecimal(text).signum() <= 0) {
            message = "Please enter a valid " + label;
        } else if ("email".equals(kind) && !text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            message = "Please enter a valid " + label;
        }
        if (message != null) {
            MessageDialogs.showError(field, message);
            field.requestFocus();
            return false;
        }
        return true;
    }

    /** The field's text, trimmed. */
    public static String getTrimmedText(JTextComponent field) {
        return field.getText().trim();
    }

    public static String trimmedText(JTextComponent field) {
        return getTrimmedText(field);
    }

    public static String readText(JTextComponent field) {
        return getTrimmedText(field);
    }

    public static String getFieldText(JTextComponent field) {
        return getTrimmedText(field);
    }

    /** The field's number (0 when blank). */
    public static Long getLong(JTextComponent field) {
        return Long.valueOf(ValueFormatter.parseLong(getTrimmedText(field)));
    }

    public static BigDecimal getDecimal(JTextComponent field) {
        return ValueFormatter.parseDecimal(getTrimmedText(field));
    }

    public static void setValue(JTextComponent field, String text) {
        field.setText(text == null ? "" : text);
    }

    public static void setFieldText(JTextComponent field, String text) {
        setValue(field, text);
    }

    /** = validate(field, kind, label) (006 DepartmentMaster). */
    public boolean checkRequired(JTextComponent field, String kind, String label) {
        return validate(field, kind, label);
    }

    /** = getDecimal (006 DepartmentMaster: pay per day, location). */
    public static BigDecimal toBigDecimal(JTextComponent field) {
        return getDecimal(field);
    }

    public static BigDecimal parseNumber(JTextComponent field) {
        return getDecimal(field);
    }

    /** = validate(field, kind, label) (003 WorkerEntryController). */
    public static boolean validateField(JTextComponent field, String kind, String label) {
        return validate(field, kind, label);
    }

    // Names the 025 job work panels use (their FieldUtils).

    public static boolean checkSelection(JComponent field, String label) {
        return validateSelection(field, label);
    }

    public static String readSelection(JTextComponent field) {
        return getTrimmedText(field);
    }

    public static String getSelectorText(JTextComponent field) {
        return getTrimmedText(field);
    }

    public static BigDecimal readDecimal(JTextComponent field) {
        return getDecimal(field);
    }

    /** The field's whole number (0 when blank). */
    public static long readLong(JTextComponent field) {
        return ValueFormatter.parseLong(getTrimmedText(field));
    }

    public static long getNumber(JTextComponent field) {
        return readLong(field);
    }

    public static void setText(JTextComponent field, String text) {
        setValue(field, text);
    }

    public static void setSelection(JTextComponent field, String text) {
        setValue(field, text);
    }

    public static void setSelectorText(JTextComponent field, String text) {
        setValue(field, text);
    }

    /** Shows an amount or quantity as its plain text (blank for none). */
    public static void setDecimal(JTextComponent field, BigDecimal value) {
        setValue(field, value == null ? "" : value.toPlainString());
    }

    public static void setFieldValue(JTextComponent field, BigDecimal value) {
        setDecimal(field, value);
    }

    /** A required field or lookup of this label (= validateField; 005 AttachDialogController). */
    public static boolean validate(JComponent field, String label) {
        return validateField(field, label);
    }
}
