/*
 * Opens the status dialog for the table chosen in the options dialog and selects the booking found
 * by the table's extracted name.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class StatusButtonListener implements ActionListener {
    private RightClickOptionsDialog dialog;

    StatusButtonListener(RightClickOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Without a booking nothing happens; otherwise only this one booking id is passed in the
        // list.
        if (this.dialog.app.getBookingByName(RightClickOptionsDialog.extractTableName(this.dialog.selectedTable)) != null) {
            StatusDialog tsm = StatusDialog.getInstance();
            // A raw Vector holding the boxed Long id is built, so setSelectedRows receives a
            // one-element list.
            Vector sessionIds = new Vector();
            sessionIds.add(Long.valueOf(this.dialog.app.getBookingByName(RightClickOptionsDialog.extractTableName(this.dialog.selectedTable)).getId()));
            tsm.setSelectedRows(sessionIds);
        }
    }
}
