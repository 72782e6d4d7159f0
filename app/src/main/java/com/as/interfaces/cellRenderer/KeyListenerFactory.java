package com.as.interfaces.cellRenderer;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.SwingUtilities;

/**
 * Key listeners that keep a text field to the characters its value may hold (digits, an amount,
 * letters, a phone number). Control keys (backspace, delete, arrows) always pass.
 */
public class KeyListenerFactory {

    private static KeyListenerFactory instance;

    public static KeyListenerFactory getInstance() {
        if (instance == null) {
            instance = new KeyListenerFactory();
        }
        return instance;
    }

    /** Drops every typed character that is not in allowed (and not a control key). */
    private static KeyListener filter(final String allowed, final boolean digits, final boolean letters) {
        return new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                if (Character.isISOControl(c) || c == KeyEvent.CHAR_UNDEFINED) {
                    return;
                }
                if ((digits && Character.isDigit(c)) || (letters && Character.isLetter(c)) || allowed.indexOf(c) >= 0) {
                    return;
                }
                e.consume();
            }
        };
    }

    /** Digits only. */
    public KeyListener getNumericKeyListener() {
        return filter("", true, false);
    }

    /** Digits, and one decimal point too when decimal is true. */
    /** = getNumericKeyListener(decimal) (006 employee master: basic salary). */
    public KeyListener getDecimalKeyListener(boolean decimal) {
        return getNumericKeyListener(decimal);
    }

    public KeyListener getNumericKeyListener(boolean decimal) {
        return decimal ? decimalKeyListener() : getNumericKeyListener();
    }

    /** An amount: digits and a decimal point. */
    public KeyListener decimalKeyListener() {
        return new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                if (Character.isISOControl(c) || c == KeyEvent.CHAR_UNDEFINED || Character.isDigit(c)) {
                    return;
                }
                if (c == '.' && e.getComponent() instanceof javax.swing.text.JTextComponent
                        && ((javax.swing.text.JTextComponent) e.getComponent()).getText().indexOf('.') < 0) {
                    return;
                }
                e.consume();
            }
        };
    }

    public KeyListener numericKeyListener(boolean decimal) {
        return getNumericKeyListener(decimal);
    }

    public KeyListener getNumberListener(boolean decimal) {
        return getNumericKeyListener(decimal);
    }

    public KeyListener createKeyListener(boolean decimal) {
        return getNumericKeyListener(decimal);
    }

    public KeyListener getDigitsListener() {
        return getNumericKeyListener();
    }

    /** A number field with no further rule (an amount). */
    public KeyListener getKeyListener() {
        return decimalKeyListener();
    }

    /** Letters and spaces. */
    public KeyListener getAlphabeticKeyListener() {
        return filter(" ", false, true);
    }

    /** Letters, digits and spaces. */
    public KeyListener getAlphanumericKeyListener() {
        return filter(" ", true, true);
    }

    /** A phone number: digits, +, -, spaces and commas between numbers. */
    public KeyListener getPhoneKeyListener() {
        return filter("+- ,", true, false);
    }

    /** Escape closes the window the field stands in. */
    public KeyListener getCancelKeyListener() {
        return new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    Window w = SwingUtilities.getWindowAncestor(e.getComponent());
                    if (w != null) {
                        w.setVisible(false);
                    }
                }
            }
        };
    }

    public KeyListener createFilter(boolean decimal) {
        return getNumericKeyListener(decimal);
    }

    /** The target amount field of the credit dialog: an amount. */
    public KeyListener createTargetFilter() {
        return decimalKeyListener();
    }

    public KeyListener getAmountKeyListener() {
        return decimalKeyListener();
    }

    public KeyListener getIntegerKeyListener() {
        return getNumericKeyListener();
    }
}
