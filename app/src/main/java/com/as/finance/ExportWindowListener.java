package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's exportWindow slot once the window is disposed, so the next request builds a new
 * one.
 */
final class ExportWindowListener extends WindowAdapter {
    private DialogFactory owner;

    ExportWindowListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.exportWindow = null;
    }
}
