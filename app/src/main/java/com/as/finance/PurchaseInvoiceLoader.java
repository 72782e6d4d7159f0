package com.as.finance;

import com.as.client.asui.common.PurchaseTopComponent;
import com.as.common.messages.TransactionResponse;

/**
 * Loads, on the Swing event thread, a purchase invoice the server found (invoice reply 88 with
 * status "0") into the purchase window for modification, as a found sale opens in the sales
 * window: the window is opened when closed, takes the invoice and is brought to the front.
 */
public final class PurchaseInvoiceLoader implements Runnable {

    private final TransactionResponse response;

    /** @param context the finance context that received the reply */
    public PurchaseInvoiceLoader(Object context, TransactionResponse response) {
        this.response = response;
    }

    @Override
    public void run() {
        PurchaseTopComponent purchaseTopComponent = PurchaseTopComponent.findInstance();
        if (!purchaseTopComponent.isOpened()) {
            purchaseTopComponent.open();
        }
        purchaseTopComponent.setResponse(response);
        purchaseTopComponent.setPurchaseModify(true);
        purchaseTopComponent.requestActive();
    }
}
