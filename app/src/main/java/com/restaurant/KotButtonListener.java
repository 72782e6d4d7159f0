/*
 * Opens the KOT panel for the table picked in the right-click dialog, but only when that table
 * name resolves to a booking; otherwise the click does nothing.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KotButtonListener implements ActionListener {
    private RightClickOptionsDialog dialog;

    KotButtonListener(RightClickOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (this.dialog.app.getBookingByName(RightClickOptionsDialog.extractTableName(this.dialog.selectedTable)) != null) {
            // The component is opened only if it is closed, then refreshed and pointed at the
            // booking's id before it is made active.
            KOTTopComponent td = KOTTopComponent.findInstance();
            if (!td.isOpened()) {
                td.open();
            }
            td.setDataList();
            td.setCombData(this.dialog.app.getBookingByName(RightClickOptionsDialog.extractTableName(this.dialog.selectedTable)).getId());
            td.requestActive();
        }
    }
}
