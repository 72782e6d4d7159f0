package com.as.client.asui.common;

import com.as.common.messages.LookupRecord;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The company's lookup values (tax types and the like): each LookupRecord is held by its id and by
 * its name; its group is the record's name field. The default group is the tax types' ("TAX").
 */
public final class LookupStore {

    private final Hashtable<Object, LookupRecord> byKey = new Hashtable<>();
    private final Vector<LookupRecord> records = new Vector<>();
    private String defaultKey = "TAX";

    /** The group the forms list by default. */
    public String getDefaultKey() {
        return defaultKey;
    }

    public void setDefaultKey(String defaultKey) {
        this.defaultKey = defaultKey;
    }

    public void put(LookupRecord record) {
        LookupRecord old = byKey.put(record.getLookupId(), record);
        if (old != null) {
            records.remove(old);
            if (old.getLookupName() != null) {
                byKey.remove(old.getLookupName());
            }
        }
        if (record.getLookupName() != null) {
            byKey.put(record.getLookupName(), record);
        }
        records.add(record);
    }

    /** The record of an id (Long) or a name; null when none. */
    public LookupRecord get(Object key) {
        return key == null ? null : byKey.get(key);
    }

    public Vector<LookupRecord> getRecords() {
        return records;
    }
}
