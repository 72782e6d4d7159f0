/*
 * Passes each action event, with the dialog it was built for, to the static
 * LeaveSanctionDialog.onSanction, which does the work; the listener holds nothing else.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LeaveSanctionSubmitListener implements ActionListener {

    private LeaveSanctionDialog dialog;

    LeaveSanctionSubmitListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Submit checks the form and sends the leaves.
        LeaveSanctionDialog.onSanction(dialog, e);
    }

}
