/*
 * Forwards each tax selector action to a static dialog handler, along with the dialog this
 * listener was built for.
 */
package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's tax selector: hands the event to ProvideServiceDialog.taxSelectorActionPerformed. */
final class ProvideServiceTaxListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceTaxListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The handler is static, so the dialog is passed explicitly as its first argument.
        ProvideServiceDialog.taxSelectorActionPerformed(dialog, e);
    }
}
