package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * ESI Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "ESI Generation Report").
 */
public final class EsiGenerationReport extends ReplyRowsReport {

    public EsiGenerationReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "ESI Report");
    }

    /** Asked in its period dialog, ReportDialogController "ESI": ledger group, account, period (LedgerReportRequest ESI); its reply ReportReplyWindows shows here. */
    @Override
    protected void ask() {
        ReportDialogController.getInstance().showReport("ESI");
    }
}
