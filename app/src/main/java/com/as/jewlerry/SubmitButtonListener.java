/*
 * Sends the dialog's rows to the owner as one AllocationMessage, tagged with module "JEWEL" and
 * the id of the chosen item. It refuses to send when there are no rows.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AllocationMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener implements ActionListener {
    private AllocationDialog2 dialog;

    SubmitButtonListener(AllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        AllocationMessage message;
        // A null or empty row list stops here with a message, and nothing is sent.
        if (dialog.rows == null || dialog.rows.size() == 0) {
            MessageDialogs.showMessage(dialog.getParent(), "Please Firstly Add data in Table");
            return;
        }
        message = new AllocationMessage();
        message.setEntries(dialog.rows);
        // The item id comes from the current item selection, looked up by name.
        message.setItemId((dialog.owner.getProductByName(dialog.itemField.getSelectedText())).getId());
        message.setModuleName("JEWEL");
        // The dialog stays open and keeps its rows after sending.
        dialog.owner.sendMessage(message);

    }
}
