/*
 * Hands an action event, together with the dialog captured at construction, to the static
 * EmployeeMasterDialog.onCancel, which handles the master dialog's cancel.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    CancelActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Cancel asks before closing the dialog.
        EmployeeMasterDialog.onCancel(dialog, e);
    }

}
