/*
 * Fills the entry row when a batch is chosen: the BatchRecord from itemsByName gives rate, remarks
 * and unit factor. The controller's total stock for the challanField item, converted by
 * calculator.convertQuantity, becomes the quantity. The amount is quantity times rate, formatted.
 */
package com.restaurant;

import com.as.common.BatchRecord;

final class ItemSelectListener implements java.awt.event.ActionListener {

    private ChallanIssuePanel panel;

    ItemSelectListener(ChallanIssuePanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        BatchRecord item = panel.itemsByName.get(
                panel.itemField.getSelectedText()); // NOI18N
        long challanId = panel.controller.getVisitorByName(panel.challanField.getSelectedText()).getId();
        double totalstock = panel.controller.getTotalStock(challanId);
        panel.quantityField.setText(panel.calculator.convertQuantity(totalstock, item.getUnitFactor())
                + ""); // NOI18N
        // Null remarks show as an empty field; other remarks are trimmed.
        panel.remarksField.setText(
                item.getRemarks() == null ? "" : item.getRemarks().trim());
        panel.rateField.setText(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(item.getRate()) + ""); // NOI18N
        panel.amountField.setText(
                adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(
                com.as.client.asui.common.ValueFormatter.parse(panel.quantityField.getText()).multiply(com.as.client.asui.common.ValueFormatter.parse(
                panel.rateField.getText()))) + ""); // NOI18N
    }
}
