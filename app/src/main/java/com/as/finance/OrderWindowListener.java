package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's orderWindow slot once the window is disposed, so the next request builds a new
 * one.
 */
final class OrderWindowListener extends WindowAdapter {
    private DialogFactory owner;

    OrderWindowListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.orderWindow = null;
    }
}
