package com.as.client.asui.common;

import com.as.common.messages.Item;

/**
 * Group names of items for the entry grids (the item's group column).
 */
public final class ItemGroupCache {

    private static ItemGroupCache instance;

    private ItemGroupCache() {
    }

    public static synchronized ItemGroupCache getInstance() {
        if (instance == null) {
            instance = new ItemGroupCache();
        }
        return instance;
    }

    /** The name of the group of the item with the id; "" for an unknown item or group. */
    public static String getGroupName(long itemId) {
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        return item == null ? "" : AddressFormatter.getName(item.getGroupId(), "");
    }
}
