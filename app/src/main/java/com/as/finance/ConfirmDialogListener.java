package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's confirmDialog slot once the window is disposed, so the next request builds a new
 * one.
 */
final class ConfirmDialogListener extends WindowAdapter {
    private DialogFactory owner;

    ConfirmDialogListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.confirmDialog = null;
    }
}
