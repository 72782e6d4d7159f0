package com.as.client.asui.common;

/**
 * The production module's keyed hand-over of values between windows (a value put by one window and
 * read and removed by the next); kept in ReportCache.
 */
public final class LocalDataStore {

    private static final LocalDataStore instance = new LocalDataStore();

    public static LocalDataStore getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        ReportCache.getInstance().put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) ReportCache.getInstance().getValue(key);
    }

    public void remove(String key) {
        ReportCache.getInstance().remove(key);
    }
}
