/*
 * Asks the user to confirm closing the grade master, and only on confirmation clears its fields,
 * removes the cached "Dialog" entry and disposes it.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+W of the grade master: the Close path (confirm, clear, release "Dialog", close). */
final class CloseKeyListener implements ActionListener {

    private final GradeMasterDialog dialog;

    CloseKeyListener(GradeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int result = MessageDialogs.confirm((Component) dialog, (Object) "Do you want to close this form", "Cancel");
        // Only a result of 0 counts as confirmation; any other answer leaves the dialog open with
        // its fields as they were.
        if (result == 0) {
            dialog.clearFields();
            ClientDataCache.getInstance().removeDialog("Dialog");
            dialog.dispose();
        }
    }
}
