package com.as.finance;

/**
 * The one window of the simple masters and the status master, as the finance menu (action 70)
 * opens it: show("Status").
 */
public class StatusNotifier extends StatusManager {

    private static StatusNotifier instance;

    public static StatusNotifier getInstance() {
        if (instance == null) {
            instance = new StatusNotifier();
        }
        return instance;
    }

    private StatusNotifier() {
    }

    /** Lists the names of the mode and shows the window. */
    public void show(String mode) {
        open(mode);
    }
}
