/*
 * Closes the RepairSlipDialog when the user confirms through MessageDialogs.confirm.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {

    private RepairSlipDialog dialog;

    CancelButtonListener(RepairSlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent exitCtl) {
        int result;
        // Only a result of 0 disposes the dialog; any other result leaves the form open with its
        // entries.
        if ((result = MessageDialogs.confirm(dialog, "Do you want to close this form ?", "Cancel")) == 0) {
            dialog.dispose();
        }
    }
}
