/*
 * Forwards each key-release event, with its dialog, to the static LeaveSanctionDialog.onToDateKey;
 * key presses and typed keys keep KeyAdapter's empty defaults.
 */
package com.app.payroll;

import java.awt.event.KeyEvent;
import java.awt.event.KeyAdapter;

final class LeaveSanctionToDateKeyListener extends KeyAdapter {

    private LeaveSanctionDialog dialog;

    LeaveSanctionToDateKeyListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        // Typing in the to date recounts the days.
        LeaveSanctionDialog.onToDateKey(dialog, e);
    }

}
