package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The dialog's own listener of the branch lookup: the dialog does nothing itself, its owner adds its listener through the getter. */
final class StatusDialogBranchListener implements ActionListener {

    private final StatusDialog dialog;

    StatusDialogBranchListener(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
