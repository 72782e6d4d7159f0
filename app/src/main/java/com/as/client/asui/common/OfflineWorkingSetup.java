package com.as.client.asui.common;

import com.as.common.messages.AttribRelRequest;

/**
 * Offline working of a user (UserSettingsPanel's Offline Working button, shown with feature 12):
 * asks the server for the user's offline working details; the reply (command
 * "OFFLINE_WORKING_DETAIL") is stored by the finance response handler in
 * AppCache2.setOfflineWorkingDetails.
 */
public final class OfflineWorkingSetup {

    private final ClientDataCache cache;

    private OfflineWorkingSetup(ClientDataCache cache) {
        this.cache = cache;
    }

    public static OfflineWorkingSetup forCache(ClientDataCache cache) {
        return new OfflineWorkingSetup(cache);
    }

    public void start(long userId) {
        AttribRelRequest request = new AttribRelRequest();
        request.setCommand("OFFLINE_WORKING_DETAIL");
        request.setUserId(userId);
        cache.submitRequest(request);
    }
}
