package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyAction implements ActionListener {

    private InOutTimeDialog dialog;

    CancelKeyAction(InOutTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Ctrl+W asks to close the form as the Cancel button does.
        dialog.cancelButtonActionPerformed(e);
    }

}
