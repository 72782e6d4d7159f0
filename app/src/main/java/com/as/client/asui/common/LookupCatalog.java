package com.as.client.asui.common;

import com.as.common.messages.LookupRecord;

import java.util.ArrayList;

/** Names of the company's lookup values by group. */
public final class LookupCatalog {

    private static LookupCatalog instance;

    public static synchronized LookupCatalog getInstance() {
        if (instance == null) {
            instance = new LookupCatalog();
        }
        return instance;
    }

    private LookupCatalog() {
    }

    /** The names of the lookup values of a group, in the order they came. */
    public ArrayList<String> filterByKey(Object key) {
        ArrayList<String> names = new ArrayList<>();
        for (LookupRecord record : ClientDataCache.getInstance().getLookups().getRecords()) {
            if (key != null && key.equals(record.getName())) {
                names.add(record.getLookupName());
            }
        }
        return names;
    }
}
