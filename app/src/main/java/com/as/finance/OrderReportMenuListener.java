package com.as.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The order report's popup menu (menu 102, whose items are ActionOptionsProvider's code 102): each
 * item acts on the selected orders of the report. The sale-order-only and purchase-order-only items
 * are the ones OrderReport.setupMenuItems shows by order type. "Convert to Invoice" asks for the
 * order's details for a sale invoice (ODS_LED: the reply opens the sale window) or, for a purchase
 * order, for a purchase (ODP_LED: the purchase window).
 */
final class OrderReportMenuListener implements ActionListener {
    private final OrderReport owner;

    OrderReportMenuListener(OrderReport owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getActionCommand() == null) {
            return;
        }
        String command = event.getActionCommand().trim();
        if (command.equalsIgnoreCase("Print Acknowledge")) {
            owner.sendAcknowledge();
        } else if (command.equalsIgnoreCase("Duplicate Order")) {
            owner.duplicateOrder();
        } else if (command.equalsIgnoreCase("Print Pick List")) {
            owner.printPickList(event);
        } else if (command.equalsIgnoreCase("Print Order")) {
            owner.printOrders();
        } else if (command.equalsIgnoreCase("Advance Payment")) {
            owner.openAdvance(true);
        } else if (command.equalsIgnoreCase("Advance Receipt")) {
            owner.openAdvance(false);
        } else if (command.equalsIgnoreCase("Modify Account")) {
            owner.modifyAccount();
        } else if (command.equalsIgnoreCase("Convert to Sale Order")) {
            owner.convertToSaleOrder();
        } else if (command.equalsIgnoreCase("Convert to Purchase Order")) {
            owner.convertOrder();
        } else if (command.equalsIgnoreCase("Convert to Invoice")) {
            if (owner.orderMessage != null && "POM".equals(String.valueOf(owner.orderMessage.getOrderType()).trim())) {
                owner.requestOdpLedger();
            } else {
                owner.requestOdsLedger();
            }
        } else if (command.equalsIgnoreCase("Attach Picture")) {
            owner.attachPicture();
        } else if (command.equalsIgnoreCase("Send SMS")) {
            owner.sendOrderSms();
        } else if (command.equalsIgnoreCase("Modify Remarks")) {
            owner.changeRemarks();
        }
    }
}
