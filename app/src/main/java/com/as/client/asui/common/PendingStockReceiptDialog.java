package com.as.client.asui.common;

import com.as.common.Message;

/** The detail of the pending stock receipts (GET_PENDING_STOCK_RECEIPTS_DETAIL reply). */
public final class PendingStockReceiptDialog extends ReplyRowsDialog {

    public PendingStockReceiptDialog() {
        super("Pending Stock Receipts");
    }

    @Override
    public void setResponse(Message response) {
        super.setResponse(response);
        setVisible(true);
    }
}
