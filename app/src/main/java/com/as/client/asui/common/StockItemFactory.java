package com.as.client.asui.common;

import com.as.common.messages.StockItem;

/**
 * Makes the new item masters of an import (004 PartImportDialog: each selected row becomes a new
 * StockItem that the dialog fills with group, code, name, rate, description and part code).
 */
public final class StockItemFactory {

    private static final StockItemFactory instance = new StockItemFactory();

    private StockItemFactory() {
    }

    public static StockItemFactory getInstance() {
        return instance;
    }

    /** A new, empty item master. */
    public static StockItem createItem() {
        return new StockItem();
    }
}
