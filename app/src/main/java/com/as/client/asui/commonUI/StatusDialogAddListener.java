package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The dialog's own listener of the add button: the dialog does nothing itself, its owner adds its listener through the getter. */
final class StatusDialogAddListener implements ActionListener {

    private final StatusDialog dialog;

    StatusDialogAddListener(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
