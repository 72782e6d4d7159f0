package com.daltavo.finance;

import com.as.common.Message;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Transport Rate: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Transport Rate Report").
 */
public final class TransportRateReport extends ReplyRowsReport {

    public TransportRateReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Transport Rate");
    }

    /** The transport rates of the financial year, asked as the login asks them (ServerRequests: TPT_RATE_ALL) under the command ResponseDispatcher shows in this window, TPT_RATE. */
    @Override
    protected Message request() {
        return yearRequest("TPT_RATE");
    }
}
