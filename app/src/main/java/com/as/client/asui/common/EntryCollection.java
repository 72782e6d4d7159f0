package com.as.client.asui.common;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Item entries of the client keyed by group key and item key (AppCache.loadItems fills a missing
 * sis id from the item with the same code and puts each entry back under its two keys).
 */
public final class EntryCollection {

    /** One entry: its group key, item key (= item code) and sis id (0 or less = not set). */
    public static class Entry implements Serializable {

        private static final long serialVersionUID = 1L;
        private String groupKey;
        private String itemKey;
        private long sis_id;

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public String getItemKey() {
            return itemKey;
        }

        public void setItemKey(String itemKey) {
            this.itemKey = itemKey;
        }

        public long getSis_id() {
            return sis_id;
        }

        public void setSis_id(long sis_id) {
            this.sis_id = sis_id;
        }
    }

    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();

    public Collection<Entry> getEntries() {
        return new java.util.ArrayList<>(entries.values());
    }

    /** Puts the entry under its group key and item key, replacing the one held there. */
    public void putEntry(String groupKey, String itemKey, Entry entry) {
        entries.put(groupKey + "\u0000" + itemKey, entry);
    }
}
