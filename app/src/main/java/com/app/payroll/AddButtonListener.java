/*
 * Forwards each action event from the window's Add button to
 * TimeDeductionWindow.addButtonActionPerformed, which validates the input and then adds or updates
 * a schedule row.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener implements ActionListener {

    private TimeDeductionWindow dialog;

    AddButtonListener(TimeDeductionWindow largeDialog) {
        this.dialog = largeDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.addButtonActionPerformed(e);
    }

}
