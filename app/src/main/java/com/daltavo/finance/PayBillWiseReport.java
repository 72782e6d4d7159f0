package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Pay Bill Wise Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Pay Bill Wise Report").
 */
public final class PayBillWiseReport extends ReplyRowsReport {

    public PayBillWiseReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Pay Bill Wise Report");
    }
}
