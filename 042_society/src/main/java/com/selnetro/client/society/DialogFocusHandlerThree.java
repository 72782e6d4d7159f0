package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain to keyGained and focus loss to keyLost, so the dialog sees both transitions.
 */
final class DialogFocusHandlerThree extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
        this.dialog.keyGained(e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        // Loss is forwarded as well as gain, so the dialog can undo what keyGained set up.
        this.dialog.keyLost(e);
    }

    /**
     * The dialog box
     */
    private GuildDialog dialog;

    /**
     * Creates the handler for the dialog
     * @param d the dialog
     */
    DialogFocusHandlerThree(final GuildDialog d) {
        this.dialog = d;
    }

}
