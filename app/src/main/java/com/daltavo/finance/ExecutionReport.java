package com.daltavo.finance;

import com.as.common.Message;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Execution Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Execution Report").
 */
public final class ExecutionReport extends ReplyRowsReport {

    public ExecutionReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Execution Report");
    }

    /** The orders' execution over the financial year: Pur_Sale_Execution, the command ResponseDispatcher shows in this window. */
    @Override
    protected Message request() {
        return yearRequest("Pur_Sale_Execution");
    }
}
