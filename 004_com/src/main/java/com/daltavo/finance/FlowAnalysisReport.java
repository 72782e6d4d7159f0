package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Flow Analysis: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "FlowAnalysis").
 */
public final class FlowAnalysisReport extends ReplyRowsReport {

    public FlowAnalysisReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Flow Analysis");
    }
}
