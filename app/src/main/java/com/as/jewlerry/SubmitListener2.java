/*
 * Passes the dialog's allocated rows to the place its mode selects: the sales component, a
 * modify-allocation request sent through the message handler, or the purchase component. Only rows
 * for which ValueFormatter.compare of the allocated weight against null returns 1 are passed on.
 * The dialog closes after each path, except when there are no rows or the confirmation returns 1.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.StockEntry;
import com.as.common.messages.AllocationSummaryRequest;

final class SubmitListener2 implements java.awt.event.ActionListener {

    private AllocationDialog adapter;

    SubmitListener2(AllocationDialog adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        AllocationDialog at = this.adapter;

        // Null or empty rows do nothing and leave the dialog open.
        if (adapter.rows != null && adapter.rows.size() > 0) {
            java.util.Vector selectedRows = new java.util.Vector();
            for (StockEntry his : (java.util.Vector<StockEntry>) at.rows) {
                if (com.as.client.asui.common.ValueFormatter.compare(his.getAllocatedWeight(), null) == 1) {
                    selectedRows.add(his);
                }
            }

            // "Sale" is matched exactly, while the modify mode is trimmed first.
            if (at.mode != null && at.mode.equals("Sale")) {
                SalesTopComponent comp = SalesTopComponent.findInstance();
                if (comp != null) {
                    comp.setInfo(selectedRows, null,
                            "Alloc");
                }

            } else {
                if (at.mode != null && at.mode.trim().equals(
                        "GET_ALLOC_FOR_MOD")) {
                    int ans = MessageDialogs.showConfirm(at.context.getFrame(),
                            "Are you sure you want to modify",
                            "Confirmation Dialog");
                    // A result of 1 returns before the dialog is disposed.
                    if (ans == 1) {
                        return;
                    }
                    // The modify request reuses the loaded request's customer and product, so
                    // loadEstimate must have run.
                    AllocationSummaryRequest re = new AllocationSummaryRequest();
                    re.setEntries(selectedRows);
                    re.setRequestType("MOD_JEWEL_ALLOC");
                    re.setTransactionType("P");
                    re.setCustomerId(at.request.getCustomerId());
                    re.setProductId(at.request.getProductId());

                    at.context.sendMessage(re);
                } else {
                    // Any other or null mode goes to the purchase component; if it is missing, the
                    // hand-off is skipped but the dialog still closes.
                    PurchaseTopComponent comp =
                            PurchaseTopComponent.findInstance();
                    if (comp != null) {
                        comp.setAllocationDetails(selectedRows);
                    }
                }
            }
            at.dispose();
        }
    }
}
