package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Invoice Payment Detail: the payment details of one invoice, as the server lists them.
 */
public final class InvoicePaymentDetailReport extends CoordinatorReport {

    public InvoicePaymentDetailReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Invoice Payment Detail", "Date", "Amount", "Mode", "Reference");
    }
}
