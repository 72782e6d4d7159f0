package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * FMS Analysis Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "FMS Analysis Report").
 */
public final class FmsAnalysisReport extends ReplyRowsReport {

    public FmsAnalysisReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "FMS Analysis Report");
    }

    /** The analysis command ResponseDispatcher opens this window with (FMSA), asked for the financial year to date. */
    @Override
    protected com.as.common.Message request() {
        return com.as.finance.FinanceReportLeaves.commandRequest("FMSA", true);
    }
}
