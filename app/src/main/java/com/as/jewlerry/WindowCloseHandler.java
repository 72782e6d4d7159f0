/*
 * Calls clearWindow(null) on the owning WindowRegistry each time a window it listens to has
 * closed.
 */
package com.as.jewlerry;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseHandler extends WindowAdapter {

    private WindowRegistry owner;

    WindowCloseHandler(WindowRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        owner.clearWindow(null);
    }
}
