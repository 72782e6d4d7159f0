package com.as.finance;

import com.as.client.asui.common.PurchaseOrderTopComponent;
import com.as.common.messages.ResponseMessage;

/**
 * Takes the finance context's "COMP_PUR_ORDER" reply (a purchase order sent back to the client that
 * asked for it) to the purchase order window that shows it, as the context's other purchase order
 * replies ("PurInfo", "POM") go to that window: the order is loaded into the open window's form
 * (PurchaseOrderTopComponent.setResponse) and the window is brought to the front.
 */
public final class PurchaseOrderHandler {

    private final PurchaseOrderTopComponent window;

    private PurchaseOrderHandler(PurchaseOrderTopComponent window) {
        this.window = window;
    }

    /**
     * The handler for the context's purchase order window; null when that window is not open (the
     * reply is then dropped, as the "PurInfo" reply is when its order screen is closed).
     *
     * @param context the finance context that received the reply
     */
    public static PurchaseOrderHandler forContext(Object context) {
        PurchaseOrderTopComponent window = PurchaseOrderTopComponent.findInstance();
        return window.isOpened() ? new PurchaseOrderHandler(window) : null;
    }

    public void handle(ResponseMessage message) {
        window.setResponse(message);
        window.requestActive();
    }
}
