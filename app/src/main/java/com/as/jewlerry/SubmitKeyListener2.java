/*
 * Does the submit for the Ctrl+S shortcut. It first moves focus to the Submit button, then sends
 * all rows to the owner as one AllocationMessage with module "JEWEL" and the chosen item's id. It
 * refuses to send when there are no rows.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AllocationMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyListener2 implements ActionListener {
    private AllocationDialog2 dialog;

    SubmitKeyListener2(AllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        AllocationMessage message;
        dialog.submitButton.requestFocus();
        // A null or empty row list is reported to the user, and no message is built.
        if (dialog.rows == null || dialog.rows.size() == 0) {
            MessageDialogs.showMessage(dialog.getParent(), "Please Firstly Add data in Table");
            return;
        }
        message = new AllocationMessage();
        message.setEntries(dialog.rows);
        message.setItemId(((dialog.owner.getProductByName(dialog.itemField.getSelectedText()))).getId());
        message.setModuleName("JEWEL");
        // The form is not cleared or closed after sending, so pressing the shortcut again sends
        // the same rows again.
        dialog.owner.sendMessage(message);
    }
}
