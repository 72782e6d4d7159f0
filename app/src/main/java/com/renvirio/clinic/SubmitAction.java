package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The lab test dialog's Submit button: hands the click to the dialog. */
final class SubmitAction implements ActionListener {

    private final LabTestDialog dialog;

    SubmitAction(LabTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.submitButtonActionPerformed(e);
    }
}
