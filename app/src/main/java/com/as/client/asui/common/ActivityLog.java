package com.as.client.asui.common;

/** The activity log under the name the finance replies use: log = UsageTracker.record. */
public class ActivityLog extends UsageTracker {

    public static ActivityLog getInstance() {
        return (ActivityLog) UsageTracker.getInstance();
    }

    ActivityLog() {
    }

    public void log(String name, int screenId, String action) {
        record(name, screenId, action);
    }
}
