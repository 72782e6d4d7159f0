package com.as.client.asui.common;

import com.as.common.messages.MessageEntry;

import java.util.Hashtable;
import java.util.Vector;

/** The company print texts the client holds, by group and index. */
public final class MessageStore {

    private final Hashtable<String, MessageEntry> entries = new Hashtable<>();

    /** The entry of the group and index, or null when none was received. */
    public final Object getMessage(int group, int index) {
        return entries.get(group + "#" + index);
    }

    /** Keeps the entries, each under its own group and index (a later one replaces an earlier). */
    public final void putMessages(Vector<MessageEntry> list) {
        for (MessageEntry e : list) {
            entries.put(e.getGroup() + "#" + e.getIndex(), e);
        }
    }
}
