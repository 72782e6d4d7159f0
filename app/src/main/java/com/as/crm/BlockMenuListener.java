/*
 * Handles the Block and Unblock commands from the step table's popup menu in SalesCircleDialog.
 * Each command turns the first selected step into an UpdateRequest and sends it through the
 * dialog's message handler. The two commands build the same request and differ only in the rows
 * value: 0 for Block, 1 for Unblock. The command name is picked from the dialog's circleType. The
 * dialog's handleMessage later applies an UpdateRequest's rows to every step with the same step
 * number.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.UpdateRequest;
import com.as.common.messages.crm.CircleMessage;

final class BlockMenuListener implements ActionListener {

    private SalesCircleDialog dialog;

    BlockMenuListener(SalesCircleDialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Events that do not come from a menu item, or that carry no command, are ignored.
        if (!(e.getSource() instanceof JMenuItem) || e.getActionCommand() == null) {
            return;
        }
        // The command is trimmed and compared ignoring case, so " block " also matches.
        if (e.getActionCommand().trim().equalsIgnoreCase("Block")) {
            if (dialog.table.getSelectedIndex() < 0) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                        "Please select a row.");
                return;
            }
            // Only the first selected item is used, even when several rows are selected.
            CircleMessage c = (CircleMessage) dialog.table.getSelectedItems().elementAt(0);
            UpdateRequest msg = new UpdateRequest();
            msg.setStepNo(c.getStepNo());
            msg.setModuleName("CRM");
            if (dialog.circleType.equalsIgnoreCase("SALES_CIRCLE")) {
                msg.setCommand("UPDATE_MSG_PERMISSION_SALE_CYCLE");
            } else if (dialog.circleType.equalsIgnoreCase("FOLLOW_UP_CIRCLE")) {
                msg.setCommand("UPDATE_MSG_PERMISSION_FOLLOW_UP_CYCLE");
            }
            // A rows value of 0 is the blocked state, which getValueAt shows as true under No SMS.
            msg.setRows(0);
            dialog.server.sendMessage(msg);

        } else if (e.getActionCommand().trim().equalsIgnoreCase("Unblock")) {
            if (dialog.table.getSelectedIndex() < 0) {
                MessageDialogs.showMessage(
                        ClientDataCache.getInstance().getFrame(),
                        "Please select a row.");
                return;
            }
            CircleMessage c = (CircleMessage) dialog.table.getSelectedItems().elementAt(0);
            UpdateRequest msg = new UpdateRequest();
            msg.setStepNo(c.getStepNo());
            msg.setModuleName("CRM");
            if (dialog.circleType.equalsIgnoreCase("SALES_CIRCLE")) {
                msg.setCommand("UPDATE_MSG_PERMISSION_SALE_CYCLE");
            } else if (dialog.circleType.equalsIgnoreCase("FOLLOW_UP_CIRCLE")) {
                msg.setCommand("UPDATE_MSG_PERMISSION_FOLLOW_UP_CYCLE");
            }
            msg.setRows(1);
            dialog.server.sendMessage(msg);
        }
    }
}
