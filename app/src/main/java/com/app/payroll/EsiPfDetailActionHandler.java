/*
 * Forwards each action event, with the dialog captured at construction, to EmployeeMasterDialog's
 * static onEsiPfDetail, which does the work.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EsiPfDetailActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    EsiPfDetailActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Opens the ESI/PF details.
        EmployeeMasterDialog.onEsiPfDetail(dialog, e);
    }

}
