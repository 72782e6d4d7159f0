/*
 * Resets FormWindowManager.secondWindow to null when the DocumentDialog closes, so getSecondWindow
 * constructs a new dialog on its next call.
 */
package com.as.FundMgnt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SecondWindowClosedListener extends WindowAdapter {
    private FormWindowManager manager;
    SecondWindowClosedListener(FormWindowManager windowManager) {
        this.manager = windowManager;
    }
        @Override
        public final void windowClosed(WindowEvent arg0) {
            manager.secondWindow = null;
        }
    
}
