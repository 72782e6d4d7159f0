package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's chartDialog slot once the window is disposed, so the next request builds a new
 * one.
 */
final class ChartDialogListener extends WindowAdapter {
    private DialogFactory owner;

    ChartDialogListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.chartDialog = null;
    }
}
