/*
 * Forwards each item selector action to a static dialog handler, along with the dialog this
 * listener was built for.
 */
package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's item selector: hands the event to ProvideServiceDialog.itemSelectorActionPerformed. */
final class ProvideServiceItemListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceItemListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The handler is static, so the dialog is passed explicitly as its first argument.
        ProvideServiceDialog.itemSelectorActionPerformed(dialog, e);
    }
}
