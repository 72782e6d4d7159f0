/*
 * Passes each action event to LeaveSanctionDialog's static onCloseRequested for the dialog given
 * at construction, which holds the prompt.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LeaveSanctionCancelListener implements ActionListener {

    /**
     * Fixed by the constructor and reused for every event.
     */
    private LeaveSanctionDialog dialog;

    LeaveSanctionCancelListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Cancel asks before closing the dialog.
        LeaveSanctionDialog.onCloseRequested(dialog, e);
    }

}
