package com.as.finance.action;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Daily Summary Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Daily Summary Report").
 */
public final class DailySummaryReport extends ReplyRowsReport {

    public DailySummaryReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Daily Summary Report");
    }

    /** Asked in ReportDialogController's "DSR" dialog (the day: DailySummaryReport), whose reply FinanceMessageHandler2 hands this window. */
    @Override
    protected void ask() {
        com.daltavo.finance.ReportDialogController.getInstance().showReport("DSR");
    }

    @Override
    protected String[] shownProperties() {
        return new String[]{"voucherType", "folioNo", "date", "particulars", "debit", "credit"};
    }
}
