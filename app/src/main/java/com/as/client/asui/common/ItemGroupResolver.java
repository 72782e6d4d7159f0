package com.as.client.asui.common;

import com.as.common.messages.Item;

/** The item group an item belongs to, by the item's id (005 UnclearStockReportTable's Group column). */
public final class ItemGroupResolver {

    private static final ItemGroupResolver instance = new ItemGroupResolver();

    private ItemGroupResolver() {
    }

    public static ItemGroupResolver getInstance() {
        return instance;
    }

    /** The name of the item's group (ValueFormatter.getSubGroupName), its alias after it when withAlias is TRUE; null for an unknown item or group. */
    public String getGroupName(Object itemId, Object withAlias) {
        if (itemId == null) {
            return null;
        }
        Object item = ClientDataCache.getInstance().getItemsById().get(Long.valueOf(itemId.toString().trim()));
        if (!(item instanceof Item)) {
            return null;
        }
        return ValueFormatter.getSubGroupName(((Item) item).getGroupId(), Boolean.TRUE.equals(withAlias));
    }
}
