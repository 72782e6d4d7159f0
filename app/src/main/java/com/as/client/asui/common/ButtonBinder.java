package com.as.client.asui.common;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/** Binds a production form's keys to its buttons: Escape presses Cancel, Ctrl+P presses Print (while the form is in the focused window). */
public final class ButtonBinder {

    public ButtonBinder(JComponent form, JButton cancelButton, JButton printButton) {
        bind(form, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), cancelButton);
        bind(form, KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK), printButton);
    }

    private static void bind(JComponent form, KeyStroke key, JButton button) {
        if (button != null) {
            form.registerKeyboardAction(e -> button.doClick(), key, JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
    }
}
