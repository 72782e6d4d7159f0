package com.as.client.asui.common;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Alarm for a user's working hours, set by the login handler from the minutes left in the
 * working day. With a message it only warns; without one it ends the working day: the user is
 * told and the application exits.
 */
public final class WorkTimeAlarm {

    private final Timer timer;

    public WorkTimeAlarm(long minutes) {
        this(minutes, null);
    }

    public WorkTimeAlarm(long minutes, final String message) {
        timer = new Timer((int) Math.max(0L, Math.min(Integer.MAX_VALUE, minutes * 60000L)), e -> {
            ClientDataCache cache = ClientDataCache.getInstance();
            if (message != null) {
                MessageDialogs.showWarning(cache.getFrame(), message);
            } else {
                MessageDialogs.showWarning(cache.getFrame(), "Your working time is over.");
                SwingUtilities.invokeLater(cache::exitApplication);
            }
        });
        timer.setRepeats(false);
        timer.start();
    }
}
