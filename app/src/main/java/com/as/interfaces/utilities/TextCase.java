package com.as.interfaces.utilities;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.text.JTextComponent;

/**
 * Capitalises what is typed in a text field: the first letter of each word (eachWord true) or of
 * the whole text.
 */
public final class TextCase {

    private static final String KEY = "TextCase.capitalize";

    private TextCase() {
    }

    /** Capitalises the field's text whenever it loses the focus (installed once per field). */
    public static void enableCapitalize(final JTextComponent field, final boolean eachWord) {
        if (field == null || field.getClientProperty(KEY) != null) {
            return;
        }
        field.putClientProperty(KEY, Boolean.valueOf(eachWord));
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                capitalize(field, eachWord);
            }
        });
    }

    /** Rewrites the field's text with its first letter(s) in upper case. */
    public static void capitalize(JTextComponent field, boolean eachWord) {
        if (field == null || field.getText() == null) {
            return;
        }
        char[] chars = field.getText().toCharArray();
        boolean start = true;
        for (int i = 0; i < chars.length; i++) {
            if (Character.isWhitespace(chars[i])) {
                start = eachWord || start;
            } else {
                if (start) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
                start = false;
            }
        }
        String text = new String(chars);
        if (!text.equals(field.getText())) {
            field.setText(text);
        }
    }
}
