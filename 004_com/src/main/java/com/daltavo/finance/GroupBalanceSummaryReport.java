package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Group Balance Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Group Balance Report", "Group Summary Report").
 */
public final class GroupBalanceSummaryReport extends ReplyRowsReport {

    public GroupBalanceSummaryReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Group Balance Report");
    }
}
