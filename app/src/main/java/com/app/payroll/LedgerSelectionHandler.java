/*
 * Forwards each action event, with the EmployeeMasterDialog given at construction, to the static
 * EmployeeMasterDialog.onLedgerSelected; that reference is the handler's only state.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LedgerSelectionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    LedgerSelectionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A chosen ledger fills the employee from it.
        EmployeeMasterDialog.onLedgerSelected(dialog, e);
    }

}
