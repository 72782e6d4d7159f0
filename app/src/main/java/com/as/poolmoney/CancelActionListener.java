/*
 * Handles the cancel button of AddMembersDetailDialog: it asks the user to confirm closing and
 * disposes the dialog only when confirmed.
 */
package com.as.poolmoney;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {

    /**
     * The dialog to close, given at construction.
     */
    private AddMembersDetailDialog dialog;

    CancelActionListener(AddMembersDetailDialog aThis) {
        this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int option = MessageDialogs.confirm(null, "Do you want to close this Dialog ", "cancel");
        // Only option 0 closes. Disposing fires windowClosed, which clears the singleton.
        if (option == 0) {
            dialog.dispose();
        }
    }
}
