package com.as.client.asui.common;

import java.util.Hashtable;

/**
 * Requests sent and still waiting for their answer, by message key. ClientDataCache clears it
 * when an answer that ends the waiting arrives.
 */
public final class PendingResponseTracker {

    private static final Hashtable<String, Object> pending = new Hashtable<>();

    private PendingResponseTracker() {
    }

    public static void add(String key, Object request) {
        pending.put(key, request);
    }

    public static void clear() {
        pending.clear();
    }
}
