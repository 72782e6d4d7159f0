/*
 * Sets the cache's outstanding dialog field to null after that window is disposed, so the next
 * request builds a new dialog.
 */
package com.garleRo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FifthFrameCloseListener extends WindowAdapter {
    private WindowCache owner;
    FifthFrameCloseListener(WindowCache owner) {
        this.owner=owner;
    }
    @Override
    public final void windowClosed(WindowEvent ev) {
        owner.outstandingFrame=null;
    }
}
