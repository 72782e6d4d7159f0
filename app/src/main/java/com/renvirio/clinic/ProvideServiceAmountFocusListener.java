package com.renvirio.clinic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/** The service dialog's amount field focus: selects the field's text when it gains the focus, so typing replaces it. */
final class ProvideServiceAmountFocusListener extends FocusAdapter {

    private final ProvideServiceDialog dialog;

    ProvideServiceAmountFocusListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusGained(FocusEvent e) {
        if (e.getComponent() instanceof JTextComponent) {
            ((JTextComponent) e.getComponent()).selectAll();
        }
    }
}
