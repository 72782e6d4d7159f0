package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's printWindow slot once the window is disposed, so the next request builds a new
 * one.
 */
final class PrintWindowListener extends WindowAdapter {
    private DialogFactory owner;

    PrintWindowListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.printWindow = null;
    }
}
