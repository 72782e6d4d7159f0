/*
 * Clears the stored summary window once it fires windowClosed, so the next getSummaryWindow call
 * builds a new one.
 */
package com.as.headoffice;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SummaryWindowCloseReset extends WindowAdapter {

    private HeadOfficeWindows windows;

    SummaryWindowCloseReset(HeadOfficeWindows windows) {
        this.windows = windows;
    }

    public final void windowClosed(WindowEvent e) {
        windows.summaryWindow = null;

    }
}
