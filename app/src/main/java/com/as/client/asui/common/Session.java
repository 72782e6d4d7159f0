package com.as.client.asui.common;

/**
 * The central client context under the name some finance lines use (the financial years of the
 * session): Session.getInstance() = ClientDataCache.getInstance().
 */
public final class Session {

    private Session() {
    }

    public static ClientDataCache getInstance() {
        return ClientDataCache.getInstance();
    }
}
