package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The cash and bank book's action buttons (menus 17 and 18: Modify, Print Voucher, Print Fee
 * Receipt): each button works on the book's selected entry.
 */
final class CashBookActionListener implements ActionListener {
    private final CashBookReport owner;

    CashBookActionListener(CashBookReport owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getActionCommand() == null) {
            return;
        }
        String command = event.getActionCommand().trim();
        if (command.equalsIgnoreCase("Modify")) {
            CashBookReport.modifySelectedEntry(owner);
        } else if (command.equalsIgnoreCase("Print Voucher")) {
            CashBookReport.printSelectedEntry(owner);
        } else if (command.equalsIgnoreCase("Print Fee Receipt")) {
            CashBookReport.printFeeReceipt(owner);
        }
    }
}
