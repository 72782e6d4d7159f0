package com.as.client.asui.common;

import java.io.Serializable;

/**
 * What SaleReturnTopComponent writes into the window system's stream in its place (writeReplace); read back it
 * resolves to the one SaleReturnTopComponent.
 */
final class SaleReturnSerializedForm implements Serializable {

    private static final long serialVersionUID = 1L;

    public Object readResolve() {
        return SaleReturnTopComponent.getDefault();
    }
}
