/*
 * Clears the stored detail window once it fires windowClosed, so the next getDetailWindow call
 * builds a new one.
 */
package com.as.headoffice;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DetailWindowCloseReset extends WindowAdapter {

    private HeadOfficeWindows windows;

    DetailWindowCloseReset(HeadOfficeWindows windows) {
        this.windows = windows;
    }

    public final void windowClosed(WindowEvent e) {
        windows.detailWindow = null;

    }
}
