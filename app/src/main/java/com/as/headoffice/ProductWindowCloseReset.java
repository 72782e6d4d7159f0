/*
 * Clears the stored product window once it fires windowClosed, so the next getProductWindow call
 * builds a new one.
 */
package com.as.headoffice;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ProductWindowCloseReset extends WindowAdapter {

    private HeadOfficeWindows windows;

    ProductWindowCloseReset(HeadOfficeWindows windows) {
        this.windows = windows;
    }

    public final void windowClosed(WindowEvent e) {
        windows.productWindow = null;

    }
}
