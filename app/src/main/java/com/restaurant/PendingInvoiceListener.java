/*
 * Handles a selection on the floor selector by redrawing the table grid and then sending a
 * pending-invoice request that covers the whole current financial year.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.messages.ServiceMessage;

final class PendingInvoiceListener implements ActionListener {
    /**
     * The panel this listener redraws, and whose handler sends the request.
     */
    private RestReportPanel panel;

    PendingInvoiceListener(RestReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Mode 1 shows every table on the newly selected floor, vacant and occupied.
        this.panel.showTables(1);
        ServiceMessage request = new ServiceMessage();
        // With a ledger id of 0 or less, the request's ledger is left unset.
        if (com.as.client.asui.common.ClientDataCache.getInstance().getCurrentUser().getLedgerId() > 0L) {
            request.setLedgerId(com.as.client.asui.common.ClientDataCache.getInstance().getCurrentUser().getLedgerId());
        }
        // Both dates come from the cached financial year, so the range runs from its start to its
        // end.
        request.setFromDate(com.as.client.asui.common.ClientDataCache.getInstance().getFinancialYear().getStartDate());
        request.setToDate(com.as.client.asui.common.ClientDataCache.getInstance().getFinancialYear().getEndDate());
        request.setModuleName("REST");
        request.setRequestType("PENDING_INVOICE");
        this.panel.context.sendRequest(request);
    }
}
