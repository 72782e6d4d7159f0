/*
 * Clears the stored search window once it fires windowClosed, so the next getSearchWindow call
 * builds a new one.
 */
package com.as.headoffice;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SearchWindowCloseReset extends WindowAdapter {

    private HeadOfficeWindows windows;

    SearchWindowCloseReset(HeadOfficeWindows windows) {
        this.windows = windows;
    }

    public final void windowClosed(WindowEvent e) {
        windows.searchWindow = null;

    }
}
