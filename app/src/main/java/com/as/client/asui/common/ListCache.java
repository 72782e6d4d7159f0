package com.as.client.asui.common;

/** Reloads a named list of the central context after a change (the list cache of the production module) (= ClientDataCache.refreshList). */
public final class ListCache {

    private static final ListCache instance = new ListCache();

    public static ListCache getInstance() {
        return instance;
    }

    public void reload(String name) {
        ClientDataCache.getInstance().refreshList(name);
    }
}
