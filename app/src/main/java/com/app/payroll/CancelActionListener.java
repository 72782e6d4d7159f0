/*
 * Forwards each action event to cancelButtonActionPerformed on the PreviousJobInfoDialog given at
 * construction, so the dialog's own cancel method handles the button.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {

    private PreviousJobInfoDialog dialog;

    CancelActionListener(PreviousJobInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Cancel asks before closing the dialog.
        dialog.cancelButtonActionPerformed(e);
    }

}
