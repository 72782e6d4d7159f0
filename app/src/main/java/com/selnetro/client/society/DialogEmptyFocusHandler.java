package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Both focus callbacks are empty, so attaching this handler has no effect; the dialog is never
 * read.
 */
final class DialogEmptyFocusHandler extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
    }

    @Override
    public final void focusLost(final FocusEvent e) {
    }

    /**
     * The dialog box
     */
    private GuildDialog dialog;

    /**
     * Creates the handler for the dialog
     * @param d the dialog
     */
    DialogEmptyFocusHandler(final GuildDialog d) {
        this.dialog = d;
    }
}
