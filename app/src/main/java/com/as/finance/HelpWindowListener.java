package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's helpWindow slot once the window is disposed, so the next request builds a new
 * one.
 */
final class HelpWindowListener extends WindowAdapter {
    private DialogFactory owner;

    HelpWindowListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.helpWindow = null;
    }
}
