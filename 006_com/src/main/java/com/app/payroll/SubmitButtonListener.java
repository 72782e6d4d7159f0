package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener implements ActionListener {

    private TimeDeductionWindow dialog;

    SubmitButtonListener(TimeDeductionWindow largeDialog) {
        this.dialog = largeDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Same submit path as the Ctrl+S shortcut registered by the window.
        dialog.submit();
    }

}
