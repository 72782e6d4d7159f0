package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+W on the cancel button: StatusDialog.confirmClose, as the button. */
final class StatusDialogCloseKeyAction implements ActionListener {

    private final StatusDialog dialog;

    StatusDialogCloseKeyAction(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.confirmClose();
    }
}
