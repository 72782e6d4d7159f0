/*
 * Routes an action event to the static EmployeeMasterDialog.onAwardDetail, passing along the
 * dialog captured at construction so the handler knows which master dialog to use.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwardDetailActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    AwardDetailActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Opens the award details.
        EmployeeMasterDialog.onAwardDetail(dialog, e);
    }

}
