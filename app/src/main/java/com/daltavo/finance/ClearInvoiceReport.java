package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Clear Invoice Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Clear Invoice Report").
 */
public final class ClearInvoiceReport extends ReplyRowsReport {

    public ClearInvoiceReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Clear Invoice Report");
    }

    /** Asked in ReportDialogController's "CIR" dialog (basis, account, period: ClearVouchers), whose reply FinanceMessageHandler2 hands this window. */
    @Override
    protected void ask() {
        ReportDialogController.getInstance().showReport("CIR");
    }
}
