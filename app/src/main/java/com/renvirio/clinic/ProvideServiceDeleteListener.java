/*
 * Forwards each Delete click to a static dialog handler, along with the dialog this listener was
 * built for.
 */
package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's Delete button: hands the event to ProvideServiceDialog.btnDeleteActionPerformed. */
final class ProvideServiceDeleteListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceDeleteListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The handler is static, so the dialog is passed explicitly as its first argument.
        ProvideServiceDialog.btnDeleteActionPerformed(dialog, e);
    }
}
