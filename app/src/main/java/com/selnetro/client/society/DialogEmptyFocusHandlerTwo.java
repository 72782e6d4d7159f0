package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Both focus callbacks are empty, identical in effect to DialogEmptyFocusHandler; the dialog is
 * never read.
 */
final class DialogEmptyFocusHandlerTwo extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
    }

    @Override
    public final void focusLost(final FocusEvent e) {
    }

    /**
     * The dialog
     */
    private GuildDialog dialog;

    /**
     * Creates the handler for the dialog
     * @param d the dialog
     */
    DialogEmptyFocusHandlerTwo(final GuildDialog d) {
        this.dialog = d;
    }

}
