package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Commission Rate Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Commission Rate Report").
 */
public final class CommissionRateReport extends ReplyRowsReport {

    public CommissionRateReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Commission Rate Report");
    }
}
