package com.as.client.asui.common;

import com.app.lib.collections.BiKeyMap;
import com.as.common.messages.LedgerAccount;

/**
 * The company's asset ledgers, by id and by name, as the depreciation reply of the login's
 * "ALL_ASSETS" request lists them (ServerRequests.requestAllAssets; the finance context fills it).
 */
public final class AssetCache {

    private static AssetCache instance;

    private final BiKeyMap<Long, String, LedgerAccount> assets = new BiKeyMap<>();

    private AssetCache() {
    }

    public static synchronized AssetCache getInstance() {
        if (instance == null) {
            instance = new AssetCache();
        }
        return instance;
    }

    /** Keeps an asset under its id and its name. */
    public void put(Long id, String name, LedgerAccount asset) {
        assets.put(id, name, asset);
    }

    public LedgerAccount getById(Long id) {
        return assets.getById(id);
    }

    public LedgerAccount getByName(String name) {
        return assets.getByKey(name);
    }
}
