package com.as.client.asui.common;

/** Reloads a named list of the central context after a change (= ClientDataCache.refreshList). */
public final class ListRefresher {

    private static final ListRefresher instance = new ListRefresher();

    public static ListRefresher getInstance() {
        return instance;
    }

    public void refresh(String name) {
        ClientDataCache.getInstance().refreshList(name);
    }
}
