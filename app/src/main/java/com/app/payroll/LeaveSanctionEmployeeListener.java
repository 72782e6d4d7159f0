/*
 * Forwards each action event and the dialog stored at construction to the static
 * LeaveSanctionDialog.onEmployeeSelected; the listener keeps no state beyond that dialog
 * reference.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LeaveSanctionEmployeeListener implements ActionListener {

    private LeaveSanctionDialog dialog;

    LeaveSanctionEmployeeListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A chosen employee selects its department.
        LeaveSanctionDialog.onEmployeeSelected(dialog, e);
    }

}
