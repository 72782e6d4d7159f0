package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.messages.ServiceDataMessage;

final class PendingInvoiceListener implements ActionListener {
    private RestReportPanel panel;

    PendingInvoiceListener(RestReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.showTables(1);
        ServiceDataMessage request = new ServiceDataMessage();
        // With a ledger id of 0 or less, the request's ledger is left unset.
        if (this.panel.context.getClientManager().getCurrentUser().getLedgerId() > 0L) {
            request.setLedgerId(this.panel.context.getClientManager().getCurrentUser().getLedgerId());
        }
        request.setFromDate(this.panel.context.getClientManager().getPeriod().getStartDate());
        request.setToDate(this.panel.context.getClientManager().getPeriod().getEndDate());
        request.setModuleName("REST");
        request.setRequestType("PENDING_INVOICE");
        this.panel.context.sendRequest(request);
    }
}
