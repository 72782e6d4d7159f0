/*
 * Does no work of its own: both focus gain and focus loss on the tax amount field go to static
 * dialog handlers.
 */
package com.renvirio.clinic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** The service dialog's tax amount field focus: hands the event to ProvideServiceDialog. */
final class ProvideServiceTaxAmountFocusListener extends FocusAdapter {

    private final ProvideServiceDialog dialog;

    ProvideServiceTaxAmountFocusListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Each handler receives the dialog this listener was built for as its first argument.
        ProvideServiceDialog.taxAmountFocusGained(dialog, e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        ProvideServiceDialog.taxAmountFocusLost(dialog, e);
    }
}
