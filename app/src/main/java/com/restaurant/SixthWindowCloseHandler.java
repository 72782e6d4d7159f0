/*
 * Listens for its window to close and then empties the owner's sixth window slot, so the cache no
 * longer holds a closed window.
 */
package com.restaurant;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SixthWindowCloseHandler extends WindowAdapter {
    private WindowCache owner;

    SixthWindowCloseHandler(WindowCache owner) {
        this.owner = owner;
    }

    // Drops the owner's reference to the closed window.
    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.setSixthWindow(null);
    }
}
