/*
 * Handles focus on the percentage field. Gaining focus selects the text here, so typing replaces
 * it, while losing focus goes to a static dialog handler.
 */
package com.renvirio.clinic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/** The service dialog's percentage field focus: hands the event to ProvideServiceDialog. */
final class ProvideServicePercentageFocusListener extends FocusAdapter {

    private final ProvideServiceDialog dialog;

    ProvideServicePercentageFocusListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // The instanceof check skips the selection when the focused component is not a text
        // component.
        if (e.getComponent() instanceof JTextComponent) {
            ((JTextComponent) e.getComponent()).selectAll();
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        // The static handler gets the dialog this listener was built for.
        ProvideServiceDialog.percentageFocusLost(dialog, e);
    }
}
