/*
 * On deserialization, swaps itself for the shared WholeSaleTopComponent returned by getDefault.
 */
package com.as.jewlerry;

import java.io.Serializable;

final class WholeSaleResolver implements Serializable {
    public Object readResolve() {
        return WholeSaleTopComponent.getDefault();
    }
}
