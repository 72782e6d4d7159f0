package com.as.client.asui.commonUI;

import java.awt.event.WindowEvent;
import java.awt.event.WindowAdapter;

/** Closing the window: StatusDialog.closeForm (dispose and tell the owner). */
final class StatusDialogWindowListener extends WindowAdapter {

    private final StatusDialog dialog;

    StatusDialogWindowListener(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        dialog.closeForm();
    }
}
