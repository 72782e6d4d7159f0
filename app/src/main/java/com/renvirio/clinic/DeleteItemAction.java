package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The lab test dialog's Delete button: hands the click to the dialog. */
final class DeleteItemAction implements ActionListener {

    private final LabTestDialog dialog;

    DeleteItemAction(LabTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.deleteButtonActionPerformed(e);
    }
}
