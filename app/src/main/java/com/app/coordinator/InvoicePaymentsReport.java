package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Invoice Payments: the payments received against invoices, as the server lists them.
 */
public final class InvoicePaymentsReport extends CoordinatorReport {

    public InvoicePaymentsReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Invoice Payments", "Company", "Invoice No", "Date", "Amount", "Mode");
    }
}
