/*
 * Routes clicks from the purchase order report's popup menu to PurchaseOrderTableModel. The
 * clicked item's action command is trimmed and compared, ignoring case, against nine fixed labels
 * in turn. The first match calls one owner method, and that method does all the work on the
 * report's current selection. The listener keeps nothing but its owner, and a command that matches
 * no label is ignored.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The purchase order report's popup menu (menu 42): each item acts on the selected orders of the report. */
final class PurchaseOrderMenuListener implements ActionListener {
    private final PurchaseOrderTableModel owner;

    PurchaseOrderMenuListener(PurchaseOrderTableModel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // A menu item with no action command is skipped here, because the trim below would
        // otherwise throw.
        if (event.getActionCommand() == null) {
            return;
        }
        String command = event.getActionCommand().trim();
        if (command.equalsIgnoreCase("Modify")) {
            owner.modifySelectedOrder();
        } else if (command.equalsIgnoreCase("Delete")) {
            owner.deleteSelectedOrders();
        } else if (command.equalsIgnoreCase("Modify Balance")) {
            owner.openBalanceEditor();
        } else if (command.equalsIgnoreCase("Clear Quantity")) {
            owner.clearSelectedQuantities();
        } else if (command.equalsIgnoreCase("Convert to Invoice")) {
            owner.convertToInvoice();
        } else if (command.equalsIgnoreCase("Modify VOR")) {
            owner.modifyVor();
        } else if (command.equalsIgnoreCase("Trace")) {
            owner.traceOriginalItem();
        } else if (command.equalsIgnoreCase("Print")) {
            owner.printSelectedOrder();
        } else if (command.equalsIgnoreCase("Modify Remarks")) {
            owner.modifyRemarks();
        }
    }
}
