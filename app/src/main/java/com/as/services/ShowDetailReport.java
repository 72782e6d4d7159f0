package com.as.services;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Show Detail Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Show Detail Report").
 */
public final class ShowDetailReport extends ReplyRowsReport {

    public ShowDetailReport(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Show Detail Report");
    }
}
