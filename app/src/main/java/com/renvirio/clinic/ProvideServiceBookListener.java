/*
 * Each listener is tied to the one dialog given at construction, and the static handler gets that
 * dialog as its first argument together with the event.
 */
package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's book selector: hands the event to ProvideServiceDialog.bookSelectorActionPerformed. */
final class ProvideServiceBookListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceBookListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ProvideServiceDialog.bookSelectorActionPerformed(dialog, e);
    }
}
