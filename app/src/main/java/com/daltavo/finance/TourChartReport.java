package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Tour Chart Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Tour Chart Report").
 */
public final class TourChartReport extends ReplyRowsReport {

    public TourChartReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Tour Chart Report");
    }
}
