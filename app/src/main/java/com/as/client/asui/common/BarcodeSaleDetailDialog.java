package com.as.client.asui.common;

import com.as.common.Message;

/**
 * The sale details found for a barcode (GET_SALE_DETAIL_FOR_BARCODE reply of a barcode sale lookup
 * that is not for a purchase or sale window): one window, shown with each reply.
 */
public final class BarcodeSaleDetailDialog extends ReplyRowsDialog {

    private static BarcodeSaleDetailDialog instance;

    private BarcodeSaleDetailDialog() {
        super("Barcode Sale Detail");
    }

    public static synchronized BarcodeSaleDetailDialog getInstance(DialogParent owner) {
        if (instance == null) {
            instance = new BarcodeSaleDetailDialog();
        }
        return instance;
    }

    @Override
    public void setResponse(Message response) {
        super.setResponse(response);
        setVisible(true);
    }
}
