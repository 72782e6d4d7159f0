package com.as.client.asui.common;

import com.as.common.messages.AttribRelRequest;

import java.util.Vector;

/**
 * The goods a customer returns, read by barcode (BARCODE_GR replies): a reply with one barcode adds
 * its row to the dialog the sales window holds, a reply with several barcodes fills a new one.
 */
public final class GoodsReturnedDialog extends ReplyRowsDialog {

    private final ClientDataCache session;

    public GoodsReturnedDialog(ClientDataCache session) {
        super("Goods Returned");
        this.session = session;
    }

    /** Adds the barcode rows of the reply to the rows shown. */
    public void setBarcodeData(AttribRelRequest reply) {
        Vector rows = new Vector(getRows());
        if (reply.getData() != null) {
            rows.addAll(reply.getData());
        }
        setRows(rows);
        setVisible(true);
    }

    /** Shows the rows of a reply with several barcodes. */
    public void setMultipleBarcodeData(AttribRelRequest reply) {
        setResponse(reply);
        setVisible(true);
    }
}
