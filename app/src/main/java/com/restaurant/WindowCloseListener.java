package com.restaurant;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Notifies the owner when its window has been closed.
 */
final class WindowCloseListener extends WindowAdapter {

    private  WindowCache owner;

    WindowCloseListener(WindowCache owner) {
        this.owner = owner;
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        // Passes null, so the owner must not rely on the event.
        owner.windowClosedAction(null);
    }
}
