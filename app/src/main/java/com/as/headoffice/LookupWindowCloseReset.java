/*
 * Clears the stored lookup window once it fires windowClosed, so the next getLookupWindow call
 * builds a new one.
 */
package com.as.headoffice;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class LookupWindowCloseReset extends WindowAdapter {

    private HeadOfficeWindows windows;

    LookupWindowCloseReset(HeadOfficeWindows windows) {
        this.windows = windows;
    }

    public final void windowClosed(WindowEvent e) {
        windows.lookupWindow = null;

    }
}
