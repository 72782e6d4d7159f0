package com.as.client.asui.common;

import com.as.common.messages.Invoice;

/**
 * Sends a purchase order opened from a "VOR" source (PurchaseOrderPanel) with that source as its
 * request type; the server's answer (code 413, request type "VOR") is shown by the message handler.
 */
public final class VorHandler {

    private static VorHandler instance;

    private String sourceCode;

    private VorHandler() {
    }

    public static synchronized VorHandler getInstance() {
        if (instance == null) {
            instance = new VorHandler();
        }
        return instance;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void process(Invoice invoice) {
        invoice.setRequestType(sourceCode);
        ClientDataCache.getInstance().submitRequest(invoice);
    }
}
