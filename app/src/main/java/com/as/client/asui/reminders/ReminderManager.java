package com.as.client.asui.reminders;

import com.as.common.messages.ReminderResponse;

import java.util.Vector;

/**
 * The user's reminders on this client: the ones the login reply carries and the ones this client
 * sets, modifies (remove, then add) or deletes, kept by reminder id.
 */
public final class ReminderManager {

    private static ReminderManager instance;

    private final Vector<ReminderResponse> reminders = new Vector<ReminderResponse>();

    private ReminderManager() {
    }

    public static synchronized ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    public synchronized void add(ReminderResponse reminder) {
        reminders.add(reminder);
    }

    /** Drops the kept reminder with the same id. */
    public synchronized void remove(ReminderResponse reminder) {
        for (int i = reminders.size() - 1; i >= 0; i--) {
            if (reminders.elementAt(i).getId() == reminder.getId()) {
                reminders.removeElementAt(i);
            }
        }
    }

    /** The reminders of the login reply. */
    public synchronized void addReminders(Vector list) {
        for (Object o : list) {
            if (o instanceof ReminderResponse) {
                reminders.add((ReminderResponse) o);
            }
        }
    }
}
