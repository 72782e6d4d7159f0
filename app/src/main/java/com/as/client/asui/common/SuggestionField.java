/*
 * Wraps an AutoCompleteField in a panel: names go in as a collection, the chosen text comes back
 * trimmed, and listeners and focus requests pass to the inner field.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import com.as.interfaces.UiFiles.AutoCompleteField;

/** Name field with suggestions (030 AddWinnerDialog pickup name, 037 config panels): callers set the names,
 * read the chosen text, listen for a choice and focus its textField. */
public class SuggestionField extends javax.swing.JPanel {

    public final AutoCompleteField textField;

    public SuggestionField() {
        super(new BorderLayout());
        textField = new AutoCompleteField(new Vector<Object>());
        add(textField, BorderLayout.CENTER);
    }

    public final void setItems(Collection items) {
        // A null collection becomes an empty Vector, and any other is copied into a new Vector.
        textField.setItems(items == null ? new Vector<Object>() : new Vector<Object>(items));
    }

    public final void setSuggestions(Collection items) {
        setItems(items);
    }

    public final String getSelectedValue() {
        // Null text reads as an empty string.
        return textField.getText() == null ? "" : textField.getText().trim();
    }

    public final void selectValue(String value) {
        textField.setText(value);
    }

    public final String getSelectedName() {
        return getSelectedValue();
    }

    public final void addSelectionListener(ActionListener listener) {
        textField.addActionListener(listener);
    }

    @Override
    public void requestFocus() {
        // Focus goes to the text field, not to the panel.
        textField.requestFocus();
    }
}
