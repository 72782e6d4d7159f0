package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * TDS Generation Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "TDS Generation Report").
 */
public final class TdsGenerationReport extends ReplyRowsReport {

    public TdsGenerationReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "TDS Generation Report");
    }

    /** Asked in its period dialog, ReportDialogController2 "TDS": account, period (FinanceReportRequest TDS); its reply ReportReplyWindows shows here. */
    @Override
    protected void ask() {
        ReportDialogController2.getInstance().configureDialog("TDS");
    }
}
