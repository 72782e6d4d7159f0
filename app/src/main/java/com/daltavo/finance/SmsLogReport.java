package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * SMS Log Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "SMS Log Report").
 */
public final class SmsLogReport extends ReplyRowsReport {

    public SmsLogReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "SMS Log Report");
    }

    /** Asked in its period dialog, ReportDialogController2 "SMS_LOG": period (ResponseMessage SMS_LOG); its reply ReportReplyWindows shows here. */
    @Override
    protected void ask() {
        ReportDialogController2.getInstance().configureDialog("SMS_LOG");
    }
}
