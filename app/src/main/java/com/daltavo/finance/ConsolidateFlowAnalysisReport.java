package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Consolidate Flow Analysis: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Consolidate Flow Analysis").
 */
public final class ConsolidateFlowAnalysisReport extends ReplyRowsReport {

    public ConsolidateFlowAnalysisReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Consolidate Flow Analysis");
    }
}
