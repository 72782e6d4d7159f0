package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's exchangeDialog slot once the window is disposed, so the next request builds a new
 * one.
 */
final class ExchangeDialogListener extends WindowAdapter {
    private DialogFactory owner;

    ExchangeDialogListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.exchangeDialog = null;
    }
}
