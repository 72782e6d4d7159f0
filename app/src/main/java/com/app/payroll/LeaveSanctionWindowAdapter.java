/*
 * Hands each windowClosing event and the stored dialog to the static
 * LeaveSanctionDialog.onWindowClosing; all other window events keep WindowAdapter's empty
 * defaults.
 */
package com.app.payroll;

import java.awt.event.WindowEvent;
import java.awt.event.WindowAdapter;

final class LeaveSanctionWindowAdapter extends WindowAdapter {

    private LeaveSanctionDialog dialog;

    LeaveSanctionWindowAdapter(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        // Closing the window disposes the dialog.
        LeaveSanctionDialog.onWindowClosing(dialog, e);
    }

}
