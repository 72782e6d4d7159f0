/*
 * Routes the day book popup menu's commands to the matching DayBookController operations by their
 * trimmed, case-insensitive action command text. Commands that match no branch are ignored.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The day book's popup menu (menu 13): each item works on the selected entry of the book. */
final class DayBookActionHandler implements ActionListener {
    private final DayBookController owner;

    DayBookActionHandler(DayBookController owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // A null command is ignored, which also protects the trim below.
        if (event.getActionCommand() == null) {
            return;
        }
        // Trimming before equalsIgnoreCase means " modify " still matches Modify.
        String command = event.getActionCommand().trim();
        if (command.equalsIgnoreCase("Modify")) {
            owner.modifySelectedEntry(event);
        } else if (command.equalsIgnoreCase("Print Voucher")) {
            owner.printSelectedVoucher(event);
        } else if (command.equalsIgnoreCase("Delete")) {
            owner.deleteSelectedEntry(event);
        } else if (command.equalsIgnoreCase("Change Date")) {
            owner.changeSelectedEntryDate(event);
        } else if (command.equalsIgnoreCase("Duplicate")) {
            // Duplicate is the only operation that is not passed the event.
            owner.duplicateSelectedEntry();
        } else if (command.equalsIgnoreCase("Print as Credit Note")) {
            owner.printAsCreditNote(event);
        } else if (command.equalsIgnoreCase("Print as Debit Note")) {
            owner.printAsDebitNote(event);
        } else if (command.equalsIgnoreCase("Print Voucher Entries")) {
            owner.printVoucherEntries(event);
        }
    }
}
