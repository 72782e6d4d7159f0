package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Opening Stock Adjustment Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Opening Stock Adjustment Report").
 */
public final class OpeningStockAdjustmentReport extends ReplyRowsReport {

    public OpeningStockAdjustmentReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Opening Stock Adjustment Report");
    }
}
