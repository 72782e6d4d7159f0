package com.as.interfaces.UiFiles;

/**
 * A text field whose caption ("Notes", "Gross Weight") stands in it while it is empty (004 stock
 * issue form): the placeholder field under the form's names.
 */
public class CaptionedTextField extends PlaceholderField {

    /** = setPlaceholder. */
    public void setCaption(String caption) {
        setPlaceholder(caption);
    }

    /** A value held as an object (a message's notes); null empties the field. */
    public void setValue(Object value) {
        setValue(value == null ? "" : value.toString());
    }

    /** The typed text stands as the field's value, trimmed (when the field loses the focus). */
    public void commitValue() {
        setValue(getValue());
    }
}
