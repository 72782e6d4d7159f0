package com.as.client.asui.common;



/**
 * Item Performance Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Item Performance").
 */
public final class ItemPerformanceReport extends ReplyRowsReport {

    public ItemPerformanceReport(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Item Performance Report");
    }
}
