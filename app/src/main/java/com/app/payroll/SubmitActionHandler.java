/*
 * Passes a submit action to the static EmployeeMasterDialog.onSubmit, along with the dialog
 * captured at construction; the listener holds no other state.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    SubmitActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Submit checks and sends the employee.
        EmployeeMasterDialog.onSubmit(dialog, e);
    }

}
