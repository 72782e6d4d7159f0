package com.as.warehouseprint;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Item;

import java.util.Vector;

/**
 * The warehouse printers' view of the client: the central context (session) and the item lookup
 * their data sources read while rows are filled.
 */
public final class AppContext {

    private static AppContext instance;

    /** The central client context holding the company, formatter and master tables. */
    final ClientDataCache session = ClientDataCache.getInstance();

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /** The item with that id from the client's item table, or null when it is not there. */
    public final Item findItem(long itemId) {
        return session.getItemsById().get(itemId);
    }

    /**
     * True when the item is measured by attributes (Length, Breadth, Pcs, Rate): it has attribute
     * values of its own or through its group.
     */
    public final boolean isMeasuredItem(long itemId) {
        Vector values = AppCache2.getInstance().getAttributesByItem().get(itemId);
        if (values == null || values.isEmpty()) {
            Item item = findItem(itemId);
            values = item == null ? null : AppCache2.getInstance().getGroupAttributes().get(item.getGroupId());
        }
        return values != null && !values.isEmpty();
    }
}
