/*
 * Sets the cache's sale dialog field to null after that window is disposed, so the next
 * getSaleFrame call builds a new dialog.
 */
package com.garleRo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ThirdFrameCloseListener extends WindowAdapter {
    private WindowCache owner;

    ThirdFrameCloseListener(WindowCache owner) {
        this.owner = owner;
    }

    @Override

    public final void windowClosed(WindowEvent windowEvent) {
        owner.saleFrame = null;
    }
}
