package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The dialog's own listener of the delete button: the dialog does nothing itself, its owner adds its listener through the getter. */
final class StatusDialogDeleteListener implements ActionListener {

    private final StatusDialog dialog;

    StatusDialogDeleteListener(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
