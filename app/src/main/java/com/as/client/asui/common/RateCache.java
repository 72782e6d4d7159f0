package com.as.client.asui.common;

/**
 * The rate lines cache ActionDialogController refreshes after an MRP change (changemrpAction) has set the new
 * rates on the rate lines in place; the callers show nothing more of it, so refresh() has nothing to reload here.
 */
public final class RateCache {

    private static RateCache instance;

    private RateCache() {
    }

    public static synchronized RateCache getInstance() {
        if (instance == null) {
            instance = new RateCache();
        }
        return instance;
    }

    public void refresh() {
    }
}
