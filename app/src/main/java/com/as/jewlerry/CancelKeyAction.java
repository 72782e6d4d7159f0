/*
 * Moves keyboard focus to the panel's cancel button when fired; it neither closes nor clears the
 * panel.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyAction implements ActionListener {

    private WholesaleFormPanel dialog;

    CancelKeyAction(WholesaleFormPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        dialog.cancelButton.requestFocus();
    }
}
