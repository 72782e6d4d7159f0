/*
 * Forwards every action event to StatusDialog.confirmClose and ignores the event itself, so the
 * dialog alone decides how closing proceeds.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The cancel button: StatusDialog.confirmClose. */
final class StatusDialogCancelListener implements ActionListener {

    private final StatusDialog dialog;

    StatusDialogCancelListener(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.confirmClose();
    }
}
