package com.as.client.asui.common;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The restaurant/spa visitors held by AppCache2 (003 StockLookup's visitor store/cache/data):
 * the live visitor list plus lookups by id and by name. A caller that removes a row from
 * getVisitors() reports it through recordDeletion so the lookups follow.
 */
public final class VisitorStore {

    private final Vector visitors = new Vector();
    private final Hashtable<Long, Object> byId = new Hashtable<>();
    private final Hashtable<String, Object> byName = new Hashtable<>();

    /** The live list of visitors. */
    public Vector getVisitors() {
        return visitors;
    }

    /** = getVisitors. */
    public Vector getEntries() {
        return visitors;
    }

    public void put(Long id, String name, Object visitor) {
        if (!visitors.contains(visitor)) {
            visitors.add(visitor);
        }
        if (id != null) {
            byId.put(id, visitor);
        }
        if (name != null) {
            byName.put(name, visitor);
        }
    }

    /** The visitor by name (String) or id (Long); null when none. */
    public Object get(Object key) {
        if (key instanceof Long) {
            return byId.get(key);
        }
        return key == null ? null : byName.get(key.toString());
    }

    /** Drops the visitor from the lookups (and from the list when still there). */
    public void recordDeletion(Long id, String name, Object visitor) {
        visitors.remove(visitor);
        if (id != null) {
            byId.remove(id);
        }
        if (name != null) {
            byName.remove(name);
        }
    }

    public void clear() {
        visitors.clear();
        byId.clear();
        byName.clear();
    }
}
