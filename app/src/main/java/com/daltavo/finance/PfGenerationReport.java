package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * PF Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "PF Generation Report").
 */
public final class PfGenerationReport extends ReplyRowsReport {

    public PfGenerationReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "PF Report");
    }

    /** Asked in its period dialog, ReportDialogController "PF": ledger group, account, period (LedgerReportRequest PF); its reply ReportReplyWindows shows here. */
    @Override
    protected void ask() {
        ReportDialogController.getInstance().showReport("PF");
    }
}
