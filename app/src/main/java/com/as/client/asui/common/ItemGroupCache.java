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

    /**
     * The material class an item's costs are totalled under (the category of its group, e.g. "RM",
     * "CS", "OT"); the default for an unknown item or a group without one.
     */
    public String getItemGroup(long itemId, String defaultClass) {
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        com.as.common.messages.ItemGroup group = item == null ? null : ClientDataCache.getInstance().getGroupsById().get(item.getGroupId());
        return group == null || group.getCategory() == null || group.getCategory().trim().isEmpty() ? defaultClass : group.getCategory().trim();
    }
}
