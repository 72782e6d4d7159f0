package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Over Quoted Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Over Quoted Report").
 */
public final class OverQuotedReport extends ReplyRowsReport {

    public OverQuotedReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Over Quoted Report");
    }

    /** The report's command ResponseDispatcher opens this window with (OQR). */
    @Override
    protected com.as.common.Message request() {
        return com.as.finance.FinanceReportLeaves.commandRequest("OQR", false);
    }
}
