/*
 * Hands each action event to EmployeeMasterDialog's static onEmployeeSelected, together with the
 * dialog this handler was built for.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmployeeSelectionHandler implements ActionListener {

    /**
     * Set once by the constructor and passed along with every event.
     */
    private EmployeeMasterDialog dialog;

    EmployeeSelectionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A chosen employee loads its record.
        EmployeeMasterDialog.onEmployeeSelected(dialog, e);
    }

}
