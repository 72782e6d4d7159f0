package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The popup menu of the receipt form's recent entries (menu 13): each item's label is its
 * command, forwarded to the form's static handler of that command. Commands the form has no
 * handler for (the print items) do nothing.
 */
final class RecentEntriesToolbarAction implements ActionListener {
    private final ReceiptVoucherPanel owner;

    RecentEntriesToolbarAction(ReceiptVoucherPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand() == null ? "" : event.getActionCommand().trim();
        if (command.equalsIgnoreCase("Modify")) {
            ReceiptVoucherPanel.modifyRecentEntry(this.owner, event);
        } else if (command.equalsIgnoreCase("Duplicate")) {
            ReceiptVoucherPanel.duplicateRecentEntry(this.owner);
        } else if (command.equalsIgnoreCase("Change Date")) {
            ReceiptVoucherPanel.changeRecentEntryDate(this.owner, event);
        } else if (command.equalsIgnoreCase("Delete")) {
            ReceiptVoucherPanel.deleteRecentEntry(this.owner, event);
        }
    }
}
