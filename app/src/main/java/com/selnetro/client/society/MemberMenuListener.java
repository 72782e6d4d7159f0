/*
 * Dispatches the member list table's popup menu actions through one else-if chain. "Add Person",
 * "Modify", "Delete" and "Send SMS" are matched on the item's text, ignoring case. They open
 * dialogs for the selection or submit one batched deletion request. The later actions are matched
 * on the trimmed action command. They hand the selection to the ModifyController or
 * BillReportController singletons, or submit block and unblock requests. Every branch reads the
 * parent report's panel and controller, and takes the selection from the table view's
 * getSelectedRows vector.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.LedgerRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

final class MemberMenuListener implements ActionListener {
    private MemberListReport parent;

    MemberMenuListener(MemberListReport mlr) {
        this.parent = mlr;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        if (ae.getSource() instanceof JMenuItem) {
            JMenuItem menu = (JMenuItem) ae.getSource();
            // The chain tests text before action commands, so an item whose text is one of the
            // first four is never checked against the later commands.
            if (menu.getText().equalsIgnoreCase("Add Person")) {
                // The selection is checked through the table's selected index, but the member is
                // taken as the first element of getSelectedRows.
                if (this.parent.panel.getTableView().getTable().getSelectedRow() >= 0) {
                    ChargeItem member = (ChargeItem) this.parent.panel.getTableView().getSelectedRows()
                            .elementAt(0);

                    PersonalInfoDialog dialog = this.parent.controller
                            .getHelper().getPersonalInfoDialog(true);
                    dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
                    // Only the member's id is handed to the personal info dialog.
                    dialog.showPersonalInfo(member.getId());
                    dialog.setVisible(true);
                } else {
                    MessageDialogs
                            .showMessage(this.parent.panel,
                                    "Please select at least one row");
                }
            } else if (menu.getText().equalsIgnoreCase("Modify")) {
                if (this.parent.panel.getTableView().getTable().getSelectedRow() >= 0) {
                    ChargeItem member = (ChargeItem) this.parent.panel.getTableView().getSelectedRows()
                            .elementAt(0);

                    GuildDialog dialog = this.parent.controller.getHelper()
                            .getGuildDialog(true);
                    // The controller is registered under the "Soc_Controller" key each time Modify
                    // is chosen, the same key the report's add button uses.
                    this.parent.controller.addAppartmentListener("Soc_Controller",
                            this.parent.controller);
                    dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
                    // resetForm runs before fillForm, as in the report's add action, which calls
                    // resetForm alone to show the dialog empty.
                    dialog.resetForm();
                    dialog.fillForm(member);
                    dialog.setVisible(true);

                } else {
                    MessageDialogs
                            .showMessage(this.parent.panel,
                                    "Please select at least one row");
                }
            } else if (menu.getText().equalsIgnoreCase("Delete")) {
                // Unlike Modify, Delete does not check for a selection. With no rows selected the
                // confirmation still appears, but toSend stays empty and nothing is submitted.
                Vector toSend = new Vector();
                Vector selected = this.parent.panel.getTableView().getSelectedRows();
                int status = MessageDialogs
                        .showConfirm(this.parent.panel,
                                "Do you want to Delete the selected Accounts.",
                                "Account");
                // Only OK_OPTION continues; any other answer, including closing the dialog, leaves
                // the accounts untouched.
                if (status == JOptionPane.OK_OPTION) {
                    for (int i = 0; i < selected.size(); i++) {
                        ChargeItem item = (ChargeItem) selected.elementAt(i);
                        LedgerRequest delItem = new LedgerRequest();
                        delItem.setAccountId(item.getId());
                        // Each per-account entry carries the account id, account code and linked
                        // account id, with the same type code as the wrapper request.
                        delItem.setTypeCode(39L);
                        delItem.setAccountCode(item.getAccountCode());
                        delItem.setLinkedAccountId(item.getLinkedAccountId());
                        toSend.add(delItem);
                    }
                    // All entries travel in one wrapper request marked for deletion with the
                    // "salevoucher" command. For example, three selected rows give one submitted
                    // request holding three items.
                    if (toSend.size() > 0) {
                        LedgerRequest delBill = new LedgerRequest();
                        delBill.setTypeCode(39L);
                        delBill.setDeletionRequest(true);
                        delBill.setCommand("salevoucher");
                        delBill.setItems(toSend);
                        ClientDataCache.getInstance().submitRequest(delBill);
                    }
                }
            } else if (menu.getText().equalsIgnoreCase("Send SMS")) {
                // The dialog receives the current selection as it is, with no check for an empty
                // selection.
                Vector selected = this.parent.panel.getTableView().getSelectedRows();
                SendSmsDialog dialog = new SendSmsDialog(this.parent.controller,
                        selected);
                dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
                dialog.setVisible(true);
            } else if (ae.getActionCommand().trim()
                    .equalsIgnoreCase("Modify Occupancy")) {
                // getSelectedMembers warns when nothing is selected but still returns the
                // selection. The mode is set before the items, as in the other ModifyController
                // branches.
                Vector<ChargeItem> items = getSelectedMembers();
                ModifyController controller;
                controller = ModifyController.getInstance();
                controller.setMode("ModOccupancy");
                controller.setItems(items);
            } else if (ae.getActionCommand().trim()
                    .equalsIgnoreCase("Modify Tower")) {
                Vector<ChargeItem> items = getSelectedMembers();
                ModifyController controller;
                controller = ModifyController.getInstance();
                controller.setMode("ModTower");
                controller.setItems(items);
            } else if (ae.getActionCommand().trim()
                    .equalsIgnoreCase("Modify Type")) {
                Vector<ChargeItem> items = getSelectedMembers();
                ModifyController controller;
                controller = ModifyController.getInstance();
                controller.setMode("ModType");
                controller.setItems(items);
            } else if (ae.getActionCommand().trim()
                    .equalsIgnoreCase("Modify Joining Date")) {
                // The selected ChargeItem objects themselves are passed here, while
                // sendResponsibleChange passes only their ids.
                Vector<ChargeItem> items = getSelectedMembers();
                BillReportController controller;
                controller = BillReportController.getInstance();
                controller.configureFor("dateModify");
                controller.setSelectedItems(items);
            } else if (ae.getActionCommand().trim().equalsIgnoreCase("Block")) {
                // Block and Un Block differ only in the command that setBlocked puts on the
                // request.
                setBlocked(true);
            } else if (ae.getActionCommand().trim()
                    .equalsIgnoreCase("Un Block")) {
                setBlocked(false);
            } else if (ae.getActionCommand().trim()
                    .equalsIgnoreCase("Modify Responsible")) {
                sendResponsibleChange();
            }
        }
    }

    /**
     * The selected members are turned into Long ids and sent in one request with category "Appart"
     * and module "FIN". The command is "LED_BLOCK" when blocked is true and "LED_UNBLOCK"
     * otherwise.
     */
    private void setBlocked(boolean blocked) {
        Vector<ChargeItem> items = getSelectedMembers();
        Vector accountID = new Vector();
        for (int i = 0; i < items.size(); i++) {
            accountID.add(Long.valueOf(items.elementAt(i).getId()));
        }
        LedgerRequest request = new LedgerRequest();
        request.setItems(accountID);
        request.setCategory("Appart");
        if (blocked) {
            request.setCommand("LED_BLOCK");
        } else {
            request.setCommand("LED_UNBLOCK");
        }
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
    }

    // Warns when nothing is selected but still returns the current selection.
    private Vector<ChargeItem> getSelectedMembers() {
        // A negative selected index means no row is selected.
        if (this.parent.panel.getTableView().getTable().getSelectedRow() < 0) {
            MessageDialogs
                    .showMessage(this.parent.panel,
                            "Please select at least one row");
        }
        Vector<ChargeItem> items = this.parent.panel.getTableView().getSelectedRows();
        return items;
    }

    /**
     * The selected members are turned into Long ids and handed to BillReportController in
     * "AgentModify" mode. The mode is set before the ids, as in the joining date branch.
     */
    private void sendResponsibleChange() {
        Vector<ChargeItem> items = getSelectedMembers();
        Vector accounts = new Vector();
        for (int i = 0; i < items.size(); i++) {
            ChargeItem item = (ChargeItem) items.elementAt(i);
            accounts.add(Long.valueOf(item.getId()));
        }
        BillReportController cont = BillReportController.getInstance();
        cont.configureFor("AgentModify");
        cont.setSelectedItems(accounts);
    }
}
