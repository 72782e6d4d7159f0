package com.as.common.utils;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The group ids last chosen on a touch screen, kept per key ("Home" for the start, other keys for
 * the group a button opened), one shared instance.
 */
public final class GroupHistory {

    private static GroupHistory instance;
    private final Hashtable<String, Vector> entries = new Hashtable<String, Vector>();

    private GroupHistory() {
    }

    public static synchronized GroupHistory getInstance() {
        if (instance == null) {
            instance = new GroupHistory();
        }
        return instance;
    }

    /** Keeps the group ids under the key, replacing what the key held. */
    public void put(Vector groupIds, String key) {
        entries.put(key, groupIds);
    }

    public Vector get(String key) {
        return entries.get(key);
    }
}
