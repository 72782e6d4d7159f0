/*
 * Passes the charges dialog's window-closing event to its formWindowClosing method, so closing
 * from the frame runs the dialog's own closing steps.
 */
package com.as.client.institute;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the charges dialog from its frame. */
final class WindowCloseListener extends WindowAdapter {

    private final ChargesDialog2 owner;

    WindowCloseListener(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.formWindowClosing(e);
    }
}
