/*
 * Clears the stored analysis dialog once it fires windowClosed, so the next getAnalysisDialog call
 * builds a new one.
 */
package com.as.headoffice;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class AnalysisDialogCloseReset extends WindowAdapter {

    private HeadOfficeWindows windows;

    AnalysisDialogCloseReset(HeadOfficeWindows windows) {
        this.windows = windows;
    }

    public final void windowClosed(WindowEvent e) {
        windows.analysisDialog = null;

    }
}
