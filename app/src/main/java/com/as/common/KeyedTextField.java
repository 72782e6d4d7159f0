package com.as.common;

import javax.swing.JTextField;

/**
 * Text field of the common forms whose key handling is added by the form (key listeners are
 * attached and removed by the owner, e.g. SelectionDialog.clearKeyListeners).
 */
public class KeyedTextField extends JTextField {
    private Object value;

    public KeyedTextField() {
        super();
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
