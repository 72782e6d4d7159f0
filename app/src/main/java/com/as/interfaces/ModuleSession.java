package com.as.interfaces;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Hashtable;

/**
 * A request in progress for a window (head office, 010 MainApp): begin() shows the wait cursor on
 * the window when a request is sent, end() restores it when the reply arrives. One session per
 * window; get(window, false) returns null when none is open.
 */
public final class ModuleSession {

    private static final Hashtable<Component, ModuleSession> sessions = new Hashtable<Component, ModuleSession>();

    private final Component window;

    private ModuleSession(Component window) {
        this.window = window;
    }

    public static synchronized ModuleSession get(Component window, boolean create) {
        if (window == null) {
            return create ? new ModuleSession(null) : null;
        }
        ModuleSession session = sessions.get(window);
        if (session == null && create) {
            session = new ModuleSession(window);
            sessions.put(window, session);
        }
        return session;
    }

    public void begin() {
        if (window != null) {
            window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    public void end() {
        if (window != null) {
            window.setCursor(Cursor.getDefaultCursor());
            synchronized (ModuleSession.class) {
                sessions.remove(window);
            }
        }
    }
}
