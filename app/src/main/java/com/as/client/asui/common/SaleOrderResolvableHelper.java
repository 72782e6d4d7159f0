package com.as.client.asui.common;

import java.io.Serializable;

/**
 * What SaleOrderTopComponent writes into the window system's stream in its place (writeReplace); read back it
 * resolves to the one SaleOrderTopComponent.
 */
final class SaleOrderResolvableHelper implements Serializable {

    private static final long serialVersionUID = 1L;

    public Object readResolve() {
        return SaleOrderTopComponent.getDefault();
    }
}
