package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Sale Agent Allocation Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Sale Agent Allocation Report").
 */
public final class SaleAgentAllocationReport extends ReplyRowsReport {

    public SaleAgentAllocationReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Sale Agent Allocation Report");
    }

    /** The report's command ResponseDispatcher opens this window with (SAAR). */
    @Override
    protected com.as.common.Message request() {
        return com.as.finance.FinanceReportLeaves.commandRequest("SAAR", false);
    }
}
