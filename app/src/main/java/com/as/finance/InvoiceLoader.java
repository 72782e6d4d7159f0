package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.messages.ResponseMessage;

/**
 * Loads, on the Swing event thread, a found sale invoice of a series other than "0" into the sale
 * window for modification (the finance context's invoice reply 75 outside the print path). It does
 * what the series "0" path does for a sale: a series invoice is printed by InvoicePrinter, the sale
 * layout, so it opens in the sale window (not the package sale window). The window is opened when
 * closed, takes the invoice, is in modify mode unless the reply is a duplicate request, gets the
 * book's prefix, the invoice number, primary key, book and sale id, and is brought to the front.
 */
public final class InvoiceLoader implements Runnable {

    private final ResponseMessage message;

    /** @param context the finance context that received the reply */
    public InvoiceLoader(Object context, ResponseMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        SalesTopComponent salesTopComponent = SalesTopComponent.findInstance();
        if (!salesTopComponent.isOpened()) {
            salesTopComponent.open();
        }
        salesTopComponent.setCreateSale(message);
        salesTopComponent.setSaleModify(!message.isDuplicateRequest());
        salesTopComponent.setPrefix(ClientDataCache.getInstance().getPrefix(message.getVoucherId()));
        salesTopComponent.setInvoiceNo(message.getInvoiceNo());
        salesTopComponent.setPrimaryKey(message.getPrimaryKey());
        salesTopComponent.setBookNo(message.getBookNo());
        salesTopComponent.setSale_id(message.getSaleId());
        salesTopComponent.requestActive();
    }
}
