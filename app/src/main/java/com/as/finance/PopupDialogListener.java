package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's popupDialog slot once the window is disposed, so the next request builds a new
 * one.
 */
final class PopupDialogListener extends WindowAdapter {
    private DialogFactory owner;

    PopupDialogListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.popupDialog = null;
    }
}
