package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Tour Visit List Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Tour Visit List Report").
 */
public final class TourVisitListReport extends ReplyRowsReport {

    public TourVisitListReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Tour Visit List Report");
    }
}
