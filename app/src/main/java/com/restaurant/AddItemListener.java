/*
 * Turns the panel's entry fields into a ChallanItem line when the Add button fires. The item comes
 * from challanField through the controller, and the tax percent of its group is passed to the
 * quantity rounding. The batch, if any, is looked up in the panel's itemsByName map. A caption of
 * "Add" appends a new line to issuedItems; any other caption rewrites the selected line in place.
 */
package com.restaurant;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.ChallanItem;
import com.as.common.BatchRecord;
import com.as.common.messages.StockItem;

import java.math.BigDecimal;

final class AddItemListener implements java.awt.event.ActionListener {

    private ChallanIssuePanel panel;

    AddItemListener(ChallanIssuePanel eichallanissuePanel) {
        this.panel = eichallanissuePanel;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        // Both checks return before issuedItems or the table is touched, so a rejected entry
        // leaves an edited line unchanged.
        if (com.as.client.asui.common.ValueFormatter.compare(com.as.client.asui.common.ValueFormatter.parse(panel.quantityField.getText()), null) == 0) {
            MessageDialogs.showMessage(panel.topComponent,
                    "Quantity is zero\n Entry cannot be added");
            return;
        }
        if (com.as.client.asui.common.ValueFormatter.compare(com.as.client.asui.common.ValueFormatter.parse(panel.amountField.getText()), null) == 0) {
            MessageDialogs.showMessage(panel.topComponent,
                    "Amount is zero\n Entry cannot be added");
            return;
        }
        // Normally already set by the panel's constructor; the table reads this same Vector by row
        // index.
        if (panel.issuedItems == null) {
            panel.issuedItems = new java.util.Vector();
        }
        ChallanItem item;

        // The caption is the mode switch and is tested twice in this method, so nothing may change
        // it in between.
        if (panel.addButton.getText().trim().equals("Add")) {
            item = new ChallanItem();
        } else {
            item = (ChallanItem) panel.issuedItems.elementAt(panel.itemTable.getSelectedRowIndex());
        }
        StockItem ei = panel.controller.getVisitorByName(panel.challanField.getSelectedText());

        int gstPercent = panel.controller.getTaxPercent(ei.getTaxGroupId());

        item.setItemCode(ei.getCode());
        // the line grid's Item Name (ChallanIssuePanel.getValueAt) reads the line's own name
        item.setItemName(ei.getName());
        item.setRemarks(panel.remarksField.getText());
        item.setDiscount(BigDecimal.ZERO);
        item.setConversionFactor(BigDecimal.ONE);
        item.setEntryStatus("O");
        item.setOrderId(0);
        item.setOrderLineId(0);

        // A blank batch field leaves the batch id and number as they already are on the item.
        if (panel.itemField.getSelectedText().trim().length() != 0) {
            BatchRecord stItem = panel.itemsByName.get(
                    panel.itemField.getSelectedText());
            item.setBatchId(stItem.getBatchId());
            item.setBatchNo(stItem.getBatchNo());
        }

        item.setQuantity(panel.calculator.round(gstPercent,
                com.as.client.asui.common.ValueFormatter.parse(panel.quantityField.getText())));
        item.setTaxAmount(BigDecimal.ZERO);
        item.setSourceId(0);
        item.setSourceLineId(0);
        item.setStockItemId(ei.getId());
        item.setFree(false);
        // An edited line is already in the Vector, so refreshRows is enough and the caption
        // returns to "Add".
        if (panel.addButton.getText().trim().equals("Add")) {
            panel.issuedItems.add(item);
            panel.itemTable.setRows(panel.issuedItems);
        } else {
            panel.itemTable.refreshRows();
            panel.addButton.setText("Add");
        }

        // Submit is enabled after each accepted entry because SubmitListener disables it once it
        // sends.
        panel.itemTable.setEnabled(true);
        panel.submitButton.setEnabled(true);
    }
}
