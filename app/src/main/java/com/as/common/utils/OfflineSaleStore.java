package com.as.common.utils;

import java.util.Vector;

/**
 * The sales saved while working offline, under the name the finance context uses: the same file
 * SettingsStore keeps them in (loadSaleUiItems / saveSaleUiItems), which ServerRequests resends.
 */
public final class OfflineSaleStore {

    private static OfflineSaleStore instance;

    public static OfflineSaleStore getInstance() {
        if (instance == null) {
            instance = new OfflineSaleStore();
        }
        return instance;
    }

    private OfflineSaleStore() {
    }

    /** = SettingsStore.getOfflineSales. */
    public Vector getSales() {
        return SettingsStore.getInstance().getOfflineSales();
    }

    /** = SettingsStore.saveSaleUiItems. */
    public void setSales(Vector sales) {
        SettingsStore.getInstance().saveSaleUiItems(sales);
    }
}
