package com.as.client.asui.common;

/**
 * Pending auto purchase report: the head office's sale invoices not yet taken in as purchases here.
 */
public final class AutoPurchaseView extends ResponseRowsReport {

    public AutoPurchaseView(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Pending Auto Purchase Report", "Invoice No", "Date", "Party", "Amount");
    }
}
