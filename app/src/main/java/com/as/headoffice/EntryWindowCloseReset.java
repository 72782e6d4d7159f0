/*
 * Clears the stored entry window once it fires windowClosed, so the next getEntryWindow call
 * builds a new one.
 */
package com.as.headoffice;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class EntryWindowCloseReset extends WindowAdapter {

    private HeadOfficeWindows windows;

    EntryWindowCloseReset(HeadOfficeWindows windows) {
        this.windows = windows;
    }

    public final void windowClosed(WindowEvent e) {
        windows.entryWindow = null;

    }
}
