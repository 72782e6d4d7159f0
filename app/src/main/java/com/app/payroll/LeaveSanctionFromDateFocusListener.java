/*
 * Relays each focus-lost event, together with the dialog given at construction, to the static
 * LeaveSanctionDialog.onFromDateFocus; that dialog reference is the listener's only state.
 */
package com.app.payroll;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

final class LeaveSanctionFromDateFocusListener extends FocusAdapter {

    private LeaveSanctionDialog dialog;

    LeaveSanctionFromDateFocusListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // Leaving the from date recounts the days.
        LeaveSanctionDialog.onFromDateFocus(dialog, e);
    }

}
