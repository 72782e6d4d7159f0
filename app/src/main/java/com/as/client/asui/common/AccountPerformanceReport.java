package com.as.client.asui.common;



/**
 * Account Performance Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Account Performance").
 */
public final class AccountPerformanceReport extends ReplyRowsReport {

    public AccountPerformanceReport(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Account Performance Report");
    }
}
