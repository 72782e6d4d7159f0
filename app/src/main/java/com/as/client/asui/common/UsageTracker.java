package com.as.client.asui.common;

import java.util.logging.Logger;

/**
 * The activity log of the finance replies: an entry for the name of a voucher or document that
 * changed, the screen id it belongs to (2 receipts, 4 transport report, 5-8 sale/purchase books)
 * and the action ("M" modified, "D" deleted). Nothing in the client reads the entries back, so
 * they go to the client log.
 */
public class UsageTracker {

    private static final Logger LOG = Logger.getLogger(UsageTracker.class.getName());
    private static UsageTracker instance;

    public static UsageTracker getInstance() {
        if (instance == null) {
            instance = new ActivityLog();
        }
        return instance;
    }

    protected UsageTracker() {
    }

    public void record(String name, int screenId, String action) {
        LOG.info("activity " + action + " screen " + screenId + ": " + name);
    }
}
