package com.as.client.asui.common;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Rows and requests a module hands over to the print engine under a fixed key (for example
 * "ITEM_DETAIL_ADJUSTMENTS", "OUT_STANDING_REPORT"); the printer reads them and removes them
 * once printed.
 */
public final class ReportCache {

    private static ReportCache instance;
    private final Hashtable<String, Object> entries = new Hashtable<String, Object>();

    public static ReportCache getInstance() {
        if (instance == null) {
            instance = new ReportCache();
        }
        return instance;
    }

    public final void put(String key, Object value) {
        entries.put(key, value);
    }

    public final Object getValue(String key) {
        return entries.get(key);
    }

    public final Vector get(String key) {
        return (Vector) entries.get(key);
    }

    /** The list kept under key, a new empty one kept there when it has none (the service invoice windows keep their last saved invoice in it). */
    public final Vector getVectorByKey(String key) {
        Object value = entries.get(key);
        if (!(value instanceof Vector)) {
            value = new Vector();
            entries.put(key, value);
        }
        return (Vector) value;
    }

    public final void remove(String key) {
        entries.remove(key);
    }

    public final void clear(String key) {
        entries.remove(key);
    }

    /** Drops every handed-over entry (after a print dialog closes). */
    public final void clearReports() {
        entries.clear();
    }
}
