/*
 * Routes an action event to the static EmployeeMasterDialog.onBankDetail, passing along the dialog
 * captured at construction so the handler knows which master dialog to use.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BankDetailActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    BankDetailActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Opens the bank details.
        EmployeeMasterDialog.onBankDetail(dialog, e);
    }

}
