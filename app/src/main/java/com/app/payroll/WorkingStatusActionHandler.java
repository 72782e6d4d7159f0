/*
 * Sends a working status action, with the dialog captured at construction, to the static
 * EmployeeMasterDialog.onWorkingStatusChanged; the listener keeps no further state.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkingStatusActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    WorkingStatusActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A new working status recomputes the overtime rate.
        EmployeeMasterDialog.onWorkingStatusChanged(dialog, e);
    }

}
