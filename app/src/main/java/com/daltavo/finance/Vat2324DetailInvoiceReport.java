package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Vat23 Invoice Detail Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Vat23DetailInvoiceReportClass", "Vat24DetailInvoiceReportClass").
 */
public final class Vat2324DetailInvoiceReport extends ReplyRowsReport {

    public Vat2324DetailInvoiceReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Vat23 Invoice Detail Report");
    }
}
