/*
 * Forwards the add-button click from the table options dialog to the client data cache's
 * invokeById, always with the same fixed arguments.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatusAddButtonListener implements ActionListener {
    private RightClickOptionsDialog dialog;

    StatusAddButtonListener(RightClickOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Runs regardless of the selected table or its booking.
        com.as.client.asui.common.ClientDataCache.getInstance().invokeById(Long.valueOf(0L), 70, Integer.valueOf(5001));
    }
}
