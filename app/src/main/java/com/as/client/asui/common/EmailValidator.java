/*
 * Validates a text field's contents against one precompiled pattern, which a lazily created
 * singleton holds; getInstance is synchronized.
 */
package com.as.client.asui.common;

import java.util.regex.Pattern;
import javax.swing.JTextField;

/**
 * Checks the e-mail address typed in a form field (name@domain.tld).
 */
public final class EmailValidator {

    private static EmailValidator instance;

    private final Pattern pattern = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private EmailValidator() {
    }

    public static synchronized EmailValidator getInstance() {
        if (instance == null) {
            instance = new EmailValidator();
        }
        return instance;
    }

    public static boolean isValidEmail(JTextField field) {
        // Surrounding spaces are trimmed first, and matches() must cover the whole text.
        return getInstance().pattern.matcher(field.getText().trim()).matches();
    }
}
