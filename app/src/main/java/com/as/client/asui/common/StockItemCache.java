package com.as.client.asui.common;

import com.as.common.AccountEntry;
import com.as.common.messages.Item;
import com.as.common.messages.StockItem;

import java.util.Vector;

/** The stock of every item by type and style: the entry rows of the stock items ClientDataCache holds (004 item type/style report). */
public final class StockItemCache {
    private static StockItemCache instance;

    private StockItemCache() {
    }

    public static StockItemCache getInstance() {
        if (instance == null) {
            instance = new StockItemCache();
        }
        return instance;
    }

    public Vector<AccountEntry> getStockItems() {
        Vector<AccountEntry> rows = new Vector<>();
        for (Item item : ClientDataCache.getInstance().getItemsById().values()) {
            if (item instanceof StockItem && ((StockItem) item).getItems() != null) {
                rows.addAll(((StockItem) item).getItems());
            }
        }
        return rows;
    }
}
