/*
 * Clears the stored pending-list window once it fires windowClosed, so the next
 * getPendingListWindow call builds a new one.
 */
package com.as.headoffice;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PendingListWindowCloseReset extends WindowAdapter {

    private HeadOfficeWindows windows;

    PendingListWindowCloseReset(HeadOfficeWindows windows) {
        this.windows = windows;
    }

    public final void windowClosed(WindowEvent e) {
        windows.pendingListWindow = null;

    }
}
