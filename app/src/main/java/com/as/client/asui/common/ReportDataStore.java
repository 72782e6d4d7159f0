package com.as.client.asui.common;

import com.as.common.messages.ItemRateResponse;

import java.util.Vector;

/**
 * The rows a report reply brought, handed out afresh (004's cash book rebuilds its table from the
 * reply's entries when "Consolidate" is cleared): a deep copy of the reply's entries, so the
 * caller may sort and change them.
 */
public final class ReportDataStore {

    private static ReportDataStore instance;

    public static synchronized ReportDataStore getInstance() {
        if (instance == null) {
            instance = new ReportDataStore();
        }
        return instance;
    }

    public Vector getRecords(ItemRateResponse reply) {
        if (reply == null || reply.getEntries() == null) {
            return new Vector();
        }
        return ClientUtils.deepCopy(reply.getEntries());
    }
}
