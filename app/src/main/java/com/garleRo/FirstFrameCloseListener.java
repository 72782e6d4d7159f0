/*
 * Sets the cache's branch form field to null after that window is disposed, so the next request
 * builds a new form.
 */
package com.garleRo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FirstFrameCloseListener extends WindowAdapter {
    private WindowCache owner;
    FirstFrameCloseListener(WindowCache owner) {
        this.owner=owner;
    }
    @Override
    public final void windowClosed(WindowEvent ev) {
        owner.branchFrame=null;
    }
}
