/*
 * Once the PersonalInfoView closes, nulls FormWindowManager.firstWindow, so the next
 * getFirstWindow call builds a new view instead of returning the closed one.
 */
package com.as.FundMgnt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FirstWindowClosedListener extends WindowAdapter {
    
    private FormWindowManager manager;
    FirstWindowClosedListener(FormWindowManager windowManager) {
        this.manager = windowManager;
    }
    
    @Override
    public final void windowClosed(final WindowEvent e) {
        manager.firstWindow = null;
    }
    
}
