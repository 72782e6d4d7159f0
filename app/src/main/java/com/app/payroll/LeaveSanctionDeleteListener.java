/*
 * Passes each action event, with the dialog it was built for, to the static
 * LeaveSanctionDialog.onDelete, which does the work; the listener holds nothing else.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LeaveSanctionDeleteListener implements ActionListener {

    private LeaveSanctionDialog dialog;

    LeaveSanctionDeleteListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Delete drops the selected leaves from the list.
        LeaveSanctionDialog.onDelete(dialog, e);
    }

}
