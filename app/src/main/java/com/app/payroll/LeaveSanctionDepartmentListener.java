/*
 * Forwards each action event and the dialog stored at construction to the static
 * LeaveSanctionDialog.onDepartmentSelected; the listener keeps no state beyond that dialog
 * reference.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LeaveSanctionDepartmentListener implements ActionListener {

    private LeaveSanctionDialog dialog;

    LeaveSanctionDepartmentListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A chosen department narrows the employee list.
        LeaveSanctionDialog.onDepartmentSelected(dialog, e);
    }

}
