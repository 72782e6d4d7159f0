/*
 * Passes a department selection event to the static EmployeeMasterDialog.onDepartmentSelected
 * together with the dialog given at construction, so the handler keeps no state of its own.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DepartmentSelectionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    DepartmentSelectionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A chosen department limits the designations to its own.
        EmployeeMasterDialog.onDepartmentSelected(dialog, e);
    }

}
