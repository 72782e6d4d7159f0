package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain to mobileFocusGained and focus loss to mobileFocusLost, so the dialog sees both transitions.
 */
final class DialogFocusHandlerThree extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
        GuildDialog.mobileFocusGained(this.dialog, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        // Loss is forwarded as well as gain, so the dialog can undo what keyGained set up.
        GuildDialog.mobileFocusLost(this.dialog, e);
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
