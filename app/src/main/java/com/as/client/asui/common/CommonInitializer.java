package com.as.client.asui.common;

/** Makes sure the central client context is set up before a dialog reads from it. */
public final class CommonInitializer {

    public CommonInitializer() {
        ClientDataCache.getInstance();
    }
}
