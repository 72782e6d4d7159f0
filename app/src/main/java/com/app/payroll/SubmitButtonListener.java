/*
 * Routes a submit button's action event to one of two dialogs, chosen by the constructor that
 * built the listener.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener implements ActionListener {

    private TimeDeductionWindow dialog;

    SubmitButtonListener(TimeDeductionWindow largeDialog) {
        this.dialog = largeDialog;
    }

    private InOutTimeDialog punchDialog;

    /** Submit of the punch in/out form. */
    SubmitButtonListener(InOutTimeDialog punchDialog) {
        this.punchDialog = punchDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Each constructor sets only one of the two fields; punch dialog listeners return here,
        // while the others submit the time deduction window.
        if (punchDialog != null) {
            punchDialog.submitButtonActionPerformed(e);
            return;
        }
        dialog.submit();
    }

}
