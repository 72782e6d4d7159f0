/*
 * Relays each focus-lost event, together with the dialog given at construction, to the static
 * LeaveSanctionDialog.onToDateFocus; that dialog reference is the listener's only state.
 */
package com.app.payroll;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

final class LeaveSanctionToDateFocusListener extends FocusAdapter {

    private LeaveSanctionDialog dialog;

    LeaveSanctionToDateFocusListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // Leaving the to date recounts the days.
        LeaveSanctionDialog.onToDateFocus(dialog, e);
    }

}
