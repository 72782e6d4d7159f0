package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Interest Calculation Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Interest Calculation Report").
 */
public final class InterestCalculationReport extends ReplyRowsReport {

    public InterestCalculationReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Interest Calculation Report");
    }

    /** Asked in its period dialog, ReportDialogController2 "IA" ("Interest Calculation"): interest account, period (FinanceReportRequest IA); its reply ReportReplyWindows shows here. */
    @Override
    protected void ask() {
        ReportDialogController2.getInstance().configureDialog("IA");
    }
}
