package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The lab test dialog's Cancel button: hands the click to the dialog. */
final class CancelAction implements ActionListener {

    private final LabTestDialog dialog;

    CancelAction(LabTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.cancelButtonActionPerformed(e);
    }
}
