/*
 * Sets the cache's report form field to null after that window is disposed, so the next request
 * builds a new form.
 */
package com.garleRo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SecondFrameCloseListener extends WindowAdapter {
    private WindowCache owner;
    SecondFrameCloseListener(WindowCache owner) {
        this.owner=owner;
    }
    @Override
    public final void windowClosed(WindowEvent ev) {
        owner.reportFrame=null;
    }
}
