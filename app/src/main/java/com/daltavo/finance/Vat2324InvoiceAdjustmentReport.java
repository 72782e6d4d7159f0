package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Vat24 Invoice Adjustment Detail Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Vat2324InvoiceAdjustmentReportClass").
 */
public final class Vat2324InvoiceAdjustmentReport extends ReplyRowsReport {

    public Vat2324InvoiceAdjustmentReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Vat24 Invoice Adjustment Detail Report");
    }
}
