/*
 * Sets the cache's service dialog field to null after that window is disposed, so the next request
 * builds a new dialog.
 */
package com.garleRo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FourthFrameCloseListener extends WindowAdapter {
    private WindowCache owner;
    FourthFrameCloseListener(WindowCache owner) {
        this.owner=owner;
    }
    @Override
    public final void windowClosed(WindowEvent ev) {
        owner.serviceFrame=null;
    }
}
