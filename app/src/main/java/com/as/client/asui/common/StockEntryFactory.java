package com.as.client.asui.common;

import com.as.common.StockEntry;

/** A new stock entry of an item's type and style (004 item type/style report: "Issue to Stock Receipt"). */
public final class StockEntryFactory {

    private StockEntryFactory() {
    }

    public static StockEntry create(long itemId, long typeId, long styleId) {
        StockEntry entry = new StockEntry();
        entry.setItemId(itemId);
        entry.setTypeId(typeId);
        entry.setStyleId(styleId);
        return entry;
    }
}
