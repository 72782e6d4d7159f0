package com.as.client.asui.common;

import com.as.common.messages.PropertyEntry;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The coordinator's property entries (the log properties the server lists, GET_LOG_PROP): by
 * category and subcategory they name a tax calendar entry's return period (description = from,
 * key = to), and by key they name a call service's return type.
 */
public final class ReportLookup {

    private static ReportLookup instance;
    private final ArrayList<PropertyEntry> propertyEntries = new ArrayList<PropertyEntry>();

    public static synchronized ReportLookup getInstance() {
        if (instance == null) {
            instance = new ReportLookup();
        }
        return instance;
    }

    public ArrayList<PropertyEntry> getPropertyEntries() {
        return propertyEntries;
    }

    /** Keeps the property entries of the server's reply (replacing the held ones). */
    public void setPropertyEntries(Collection entries) {
        propertyEntries.clear();
        if (entries != null) {
            for (Object entry : entries) {
                propertyEntries.add((PropertyEntry) entry);
            }
        }
    }

    /** The description of the property entry whose key is the given value, or "" when none is. */
    public String getReturnTypeName(Object key) {
        for (PropertyEntry entry : propertyEntries) {
            if (entry.getKey() != null && key != null && entry.getKey().toString().equals(key.toString())) {
                return entry.getDescription() == null ? "" : entry.getDescription().toString();
            }
        }
        return "";
    }
}
