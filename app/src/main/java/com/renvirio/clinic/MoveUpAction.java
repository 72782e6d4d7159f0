package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The lab test dialog's Up button: hands the click to the dialog. */
final class MoveUpAction implements ActionListener {

    private final LabTestDialog dialog;

    MoveUpAction(LabTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.upButtonActionPerformed(e);
    }
}
