package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's tradeDialog slot once the window is disposed, so the next request builds a new
 * one.
 */
final class TradeDialogListener extends WindowAdapter {
    private DialogFactory owner;

    TradeDialogListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.tradeDialog = null;
    }
}
