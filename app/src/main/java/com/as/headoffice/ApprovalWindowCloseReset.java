/*
 * Clears the stored approval window once it fires windowClosed, so the next getApprovalWindow call
 * builds a new one.
 */
package com.as.headoffice;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ApprovalWindowCloseReset extends WindowAdapter {

    private HeadOfficeWindows windows;

    ApprovalWindowCloseReset(HeadOfficeWindows windows) {
        this.windows = windows;
    }

    public final void windowClosed(WindowEvent e) {
        windows.approvalWindow = null;

    }
}
