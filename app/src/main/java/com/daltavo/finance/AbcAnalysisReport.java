package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * ABC Analysis Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "ABC Analysis Report").
 */
public final class AbcAnalysisReport extends ReplyRowsReport {

    public AbcAnalysisReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "ABC Analysis Report");
    }

    /** The analysis command ResponseDispatcher opens this window with (ABCA), asked for the financial year to date. */
    @Override
    protected com.as.common.Message request() {
        return com.as.finance.FinanceReportLeaves.commandRequest("ABCA", true);
    }
}
