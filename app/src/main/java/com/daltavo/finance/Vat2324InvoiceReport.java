package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Vat23 Detail Invoice Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Vat23InvoiceReportClass", "Vat24InvoiceReportClass").
 */
public final class Vat2324InvoiceReport extends ReplyRowsReport {

    public Vat2324InvoiceReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Vat23 Detail Invoice Report");
    }
}
