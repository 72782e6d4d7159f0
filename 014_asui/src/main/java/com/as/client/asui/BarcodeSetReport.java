package com.as.client.asui;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Barcode Set Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Barcode Set").
 */
public final class BarcodeSetReport extends ReplyRowsReport {

    public BarcodeSetReport(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Barcode Set Report");
    }
}
