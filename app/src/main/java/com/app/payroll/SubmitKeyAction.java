package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyAction implements ActionListener {

    private InOutTimeDialog dialog;

    SubmitKeyAction(InOutTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Ctrl+S saves the punch as the Submit button does.
        dialog.submitButtonActionPerformed(e);
    }

}
