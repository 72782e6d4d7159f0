/*
 * Listens to the window's on-punch-in check box; its handler takes no action, and the window reads
 * the box's state only when it submits.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OnPunchInListener implements ActionListener {

    private TimeDeductionWindow dialog;

    OnPunchInListener(TimeDeductionWindow largeDialog) {
        this.dialog = largeDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

    }
}
