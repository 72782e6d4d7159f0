package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The dialog's own listener of the extra button: the dialog does nothing itself, its owner adds its listener through the getter. */
final class StatusDialogExtraButtonListener implements ActionListener {

    private final StatusDialog dialog;

    StatusDialogExtraButtonListener(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
