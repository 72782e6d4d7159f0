package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The lab test dialog's Down button: hands the click to the dialog. */
final class MoveDownAction implements ActionListener {

    private final LabTestDialog dialog;

    MoveDownAction(LabTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.downButtonActionPerformed(e);
    }
}
