package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The lab test dialog's Add button: hands the click to the dialog. */
final class AddItemAction implements ActionListener {

    private final LabTestDialog dialog;

    AddItemAction(LabTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.addButtonActionPerformed(e);
    }
}
