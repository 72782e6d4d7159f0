package com.as.client.asui.common;

/**
 * The count of replies a request batch waits for under the name 004 Gstr2ReportController uses
 * (one "GSTR2B" summary request per month): it is ResponseCollector's, the collector the finance
 * context fills with the "getgstr2summary" replies.
 */
public final class ResponseCounter {

    private ResponseCounter() {
    }

    /** = ResponseCollector.forKey. */
    public static ResponseCollector forKey(String key) {
        return ResponseCollector.forKey(key);
    }
}
