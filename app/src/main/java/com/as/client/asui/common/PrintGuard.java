package com.as.client.asui.common;

import java.util.HashSet;
import java.util.Set;

/**
 * Documents whose printing is held back (locked) until the next reset.
 */
public final class PrintGuard {

    private static final Set<Object> locked = new HashSet<>();

    private PrintGuard() {
    }

    public static synchronized void lock(Object document) {
        locked.add(document);
    }

    public static synchronized boolean isLocked(Object document) {
        return locked.contains(document);
    }

    public static synchronized void reset() {
        locked.clear();
    }
}
