package com.as.client.asui.common;

import java.io.Serializable;

/**
 * What PurchaseReturnTopComponent writes into the window system's stream in its place (writeReplace); read back it
 * resolves to the one PurchaseReturnTopComponent.
 */
final class ReturnSerialHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    public Object readResolve() {
        return PurchaseReturnTopComponent.getDefault();
    }
}
