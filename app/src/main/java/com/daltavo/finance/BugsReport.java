package com.daltavo.finance;

import com.as.common.Message;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Bugs Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Bugs Report").
 */
public final class BugsReport extends ReplyRowsReport {

    public BugsReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Bugs Report");
    }

    /** The company's bug reports of the year: CO_BUG_REPORT, the command ResponseDispatcher shows in this window. */
    @Override
    protected Message request() {
        return yearRequest("CO_BUG_REPORT");
    }
}
