/*
 * Forwards the Delete button's action event to the previous-job dialog's
 * deleteButtonActionPerformed, which does all the work; this listener keeps no state.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteActionListener implements ActionListener {

    private PreviousJobInfoDialog dialog;

    DeleteActionListener(PreviousJobInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Delete removes the selected jobs.
        dialog.deleteButtonActionPerformed(e);
    }

}
