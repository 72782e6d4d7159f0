/*
 * Relays the days field's action event, fired by Enter, to LeaveSanctionDialog's static
 * onDaysAction, along with the dialog captured at construction.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LeaveSanctionDaysActionListener implements ActionListener {

    private LeaveSanctionDialog dialog;

    LeaveSanctionDaysActionListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Enter in the days field moves the to date.
        LeaveSanctionDialog.onDaysAction(dialog, e);
    }

}
