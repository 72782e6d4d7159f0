package com.as.client.asui.common;

import com.as.common.ItemType;
import java.util.Hashtable;

/**
 * The item finishings by id (the invoice print keys and names its rows by the item's finishing id); nothing fills it yet.
 */
public class FinishingCache {

    private static FinishingCache instance;

    private final Hashtable<Long, ItemType> finishingsById = new Hashtable<>();

    public static synchronized FinishingCache getInstance() {
        if (instance == null) {
            instance = new FinishingCache();
        }
        return instance;
    }

    /** The finishing with that id, or null. */
    public final ItemType getById(Long id) {
        return finishingsById.get(id);
    }
}
