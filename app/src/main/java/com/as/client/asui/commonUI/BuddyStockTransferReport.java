package com.as.client.asui.commonUI;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ResponseRowsReport;

/**
 * Buddy stock transfer report: the stock sent by buddy companies and not yet received (GET_PENDING_STOCK_RECEIPTS).
 */
public final class BuddyStockTransferReport extends ResponseRowsReport {

    public BuddyStockTransferReport(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Buddy Stock Transfer Report", "Transfer No", "Date", "From", "Amount");
    }
}
