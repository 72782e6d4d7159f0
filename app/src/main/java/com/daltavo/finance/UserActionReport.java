package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * User Action: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Action Track").
 */
public final class UserActionReport extends ReplyRowsReport {

    public UserActionReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "User Action");
    }
}
