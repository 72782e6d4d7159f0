package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * TCS Generation Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "TCS Generation Report").
 */
public final class TcsGenerationReport extends ReplyRowsReport {

    public TcsGenerationReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "TCS Generation Report");
    }

    /** Asked in its period dialog, ReportDialogController2 "TCS": account, period (FinanceReportRequest TCS); its reply ReportReplyWindows shows here. */
    @Override
    protected void ask() {
        ReportDialogController2.getInstance().configureDialog("TCS");
    }
}
