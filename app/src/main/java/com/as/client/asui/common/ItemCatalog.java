package com.as.client.asui.common;

import com.as.common.messages.StockItem;

/**
 * Looks up the stock items the restaurant module holds (AppCache2's item map) by bar code
 * (003's KOT window scanner).
 */
public final class ItemCatalog {

    private static ItemCatalog instance;

    private ItemCatalog() {
    }

    public static synchronized ItemCatalog getInstance() {
        if (instance == null) {
            instance = new ItemCatalog();
        }
        return instance;
    }

    /** The item whose bar code is the given code, or null when none has it. */
    public StockItem findByBarCode(String code) {
        for (StockItem item : AppCache2.getInstance().getVisitorMap().values()) {
            if (item.getBarcode() != null && item.getBarcode().toString().trim().equals(code.trim())) {
                return item;
            }
        }
        return null;
    }
}
