/*
 * Handles the Add button of the previous job form by passing the click event on to the dialog's
 * addButtonActionPerformed.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddActionListener implements ActionListener {

    /**
     * This is the dialog whose Add handler receives every click.
     */
    private PreviousJobInfoDialog dialog;

    AddActionListener(PreviousJobInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Add saves the entered job.
        dialog.addButtonActionPerformed(e);
    }

}
