/*
 * Handles the dialog's multi-purpose button and picks its action from the button's current label.
 * When the label is "Issue To Sale", it rolls the dialog's rows into one sale entry, opens the
 * sales component with that entry plus all rows, and closes the dialog. Otherwise it merges stored
 * allocation rows for the dialog's estimate into the table. It reads and writes the dialog's
 * package-visible rows, request, estimateId, context and table fields, so loadEstimate must have
 * run before the sale path can read the request.
 */
package com.as.jewlerry;

import com.as.client.asui.common.SalesTopComponent;
import com.as.common.SaleEntry;
import com.as.common.StockEntry;

final class AllElementListener implements java.awt.event.ActionListener {

    private AllocationDialog adapter;

    AllElementListener(AllocationDialog adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        AllocationDialog at = this.adapter;

        // The label, not the mode field, picks the branch; applyMode("JEWEL_ESTIMATE") is what
        // sets this text.
        if (at.allElementButton.getText().equals("Issue To Sale")) {
            // With no rows nothing happens and the dialog stays open.
            if (adapter.rows.size() > 0) {
                SaleEntry saleRecord = new SaleEntry();
                saleRecord.setProductId(adapter.estimateId);
                saleRecord.setQuantity(java.math.BigDecimal.ONE);

                java.math.BigDecimal saleWeight = java.math.BigDecimal.ZERO;
                for (StockEntry record : (java.util.Vector<StockEntry>) adapter.rows) {
                    // Only rows for which ValueFormatter.compare against null returns 1 add to the
                    // total; allocated weights 2.5 and 3 give a sale weight of 5.5.
                    if (com.as.client.asui.common.ValueFormatter.compare(record.getAllocatedWeight(), null) == 1) {
                        saleWeight = saleWeight.add(record.getAllocatedWeight());
                    }
                }
                saleRecord.setWeight(saleWeight);
                saleRecord.setNetWeight(saleRecord.getWeight());
                saleRecord.setCustomerId(at.request.getCustomerId());
                saleRecord.setOldName(at.request.getOldName());
                saleRecord.setEntryType("E");
                // The sales component gets the single summary entry as its rows and every dialog
                // row as its info.
                java.util.Vector tempRows = new java.util.Vector();
                java.util.Vector tempInfo = new java.util.Vector();
                tempRows.add(saleRecord);
                tempInfo.addAll(adapter.rows);

                SalesTopComponent comp = SalesTopComponent.findInstance();
                comp.open();
                comp.setInfo(tempRows, tempInfo, "Issue To Sale");
                comp.requestActive();
                at.dispose();
            }
        } else {
            java.util.Vector historyInfo =
                    at.context.getAllocationRows(at.estimateId);
            for (int i = 0; i < historyInfo.size(); i++) {
                boolean isAdd = false;
                StockEntry history = (StockEntry) historyInfo.elementAt(i);
                // A stored row is appended only if no current row has the same product id, so
                // pressing the button again adds nothing new.
                for (int j = 0; j < at.rows.size(); j++) {
                    StockEntry exHistory = (StockEntry) at.rows.elementAt(j);
                    if (history.getProductId() == exHistory.getProductId()) {
                        isAdd = true;
                    }
                }

                if (!isAdd) {
                    at.rows.add(history);
                }
            }
            at.table.setRows(at.rows);
        }
    }
}
