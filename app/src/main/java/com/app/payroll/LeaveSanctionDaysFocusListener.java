/*
 * Relays each focus-lost event, together with the dialog given at construction, to the static
 * LeaveSanctionDialog.onDaysFocus; that dialog reference is the listener's only state.
 */
package com.app.payroll;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

final class LeaveSanctionDaysFocusListener extends FocusAdapter {

    private LeaveSanctionDialog dialog;

    LeaveSanctionDaysFocusListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // Leaving the days field moves the to date.
        LeaveSanctionDialog.onDaysFocus(dialog, e);
    }

}
