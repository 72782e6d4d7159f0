/*
 * Passes each salary-basis selection event, with the EmployeeMasterDialog it was built for, to
 * that dialog's static onSalaryBasisSelected.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SalaryBasisSelectionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    SalaryBasisSelectionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A chosen salary basis recomputes the overtime rate.
        EmployeeMasterDialog.onSalaryBasisSelected(dialog, e);
    }

}
