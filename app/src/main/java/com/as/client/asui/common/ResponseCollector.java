package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Gathers the replies of a request sent in several parts (one per month of a period) under one
 * key, e.g. "GSTR2B" for the GSTR-2B summary: the sender sets how many parts it sent, each reply
 * is marked received and kept (or its failure kept as an error), and the report is built once
 * every part has come. reset starts the key over.
 */
public final class ResponseCollector {

    private static final Hashtable<String, ResponseCollector> collectors = new Hashtable<>();

    private int expected;
    private int received;
    private final ArrayList<Object> responses = new ArrayList<>();
    private final ArrayList<Exception> errors = new ArrayList<>();

    private ResponseCollector() {
    }

    /** The collector of this key (one per key, made on first use). */
    public static synchronized ResponseCollector forKey(String key) {
        ResponseCollector collector = collectors.get(key);
        if (collector == null) {
            collector = new ResponseCollector();
            collectors.put(key, collector);
        }
        return collector;
    }

    /** The number of parts sent; the count of received parts starts over. */
    public synchronized void setExpected(int expected) {
        this.expected = expected;
        this.received = 0;
        responses.clear();
        errors.clear();
    }

    public synchronized void markReceived() {
        received++;
    }

    public synchronized void addResponse(Object response) {
        responses.add(response);
    }

    public synchronized void addError(Exception error) {
        errors.add(error);
    }

    /** True once as many parts came as were sent. */
    public synchronized boolean isComplete() {
        return received >= expected;
    }

    public synchronized ArrayList<Object> getResponses() {
        return responses;
    }

    public synchronized ArrayList<Exception> getErrors() {
        return errors;
    }

    /** Empties the collector for the next request of its key. */
    public synchronized void reset() {
        expected = 0;
        received = 0;
        responses.clear();
        errors.clear();
    }
}
