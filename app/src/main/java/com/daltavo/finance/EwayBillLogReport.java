package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * EWAY Bill Log Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "EWAY Bill Log Report").
 */
public final class EwayBillLogReport extends ReplyRowsReport {

    public EwayBillLogReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "EWAY Bill Log Report");
    }
}
