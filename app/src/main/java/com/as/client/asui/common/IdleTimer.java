package com.as.client.asui.common;

/**
 * Time of the user's last activity towards the server (login, each request sent).
 */
public final class IdleTimer {

    private static volatile long lastActivity = System.currentTimeMillis();

    private IdleTimer() {
    }

    /** Marks now as the last activity. */
    public static void reset() {
        lastActivity = System.currentTimeMillis();
    }

    public static long getIdleMillis() {
        return System.currentTimeMillis() - lastActivity;
    }
}
