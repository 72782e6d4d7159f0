/*
 * Clears TimeDeductionWindow's shared instance once the dialog has been disposed, so the next
 * getInstance call builds a fresh window with its own mode.
 */
package com.app.payroll;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowCloseListener extends WindowAdapter {

    private TimeDeductionWindow dialog;

    DialogWindowCloseListener(TimeDeductionWindow largeDialog) {
        super();
        this.dialog = largeDialog;
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        TimeDeductionWindow.instance = null;
    }

}
