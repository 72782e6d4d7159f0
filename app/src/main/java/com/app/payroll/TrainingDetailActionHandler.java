/*
 * Routes the action to the static EmployeeMasterDialog.onTrainingDetail with the dialog this
 * listener was built with, since that handler takes the dialog explicitly.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrainingDetailActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    TrainingDetailActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Opens the training details.
        EmployeeMasterDialog.onTrainingDetail(dialog, e);
    }

}
