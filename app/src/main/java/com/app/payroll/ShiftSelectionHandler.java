/*
 * Forwards a shift selection action to EmployeeMasterDialog.onShiftSelected, passing the dialog
 * given at construction with the event; it keeps no other state.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShiftSelectionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    ShiftSelectionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A chosen shift fills the working hours.
        EmployeeMasterDialog.onShiftSelected(dialog, e);
    }

}
