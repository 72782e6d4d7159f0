package com.as.interfaces;

import com.as.common.messages.StockItem;

/**
 * Callbacks of the item list listener, implemented by ItemListReport, ItemReservoirReport, PartImportDialog.
 */
public interface ItemListListener {

    default void itemUpdateList(StockItem item) { }
}
