package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain to openingAmountFocusGained and focus loss to openingAmountFocusLost, giving the dialog both transitions.
 */
final class DialogFocusHandlerFour extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
        GuildDialog.openingAmountFocusGained(this.dialog, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        // Loss is forwarded as well as gain, so the dialog can reverse what verGained did.
        GuildDialog.openingAmountFocusLost(this.dialog, e);
    }

    /**
     * The dialog box
     */
    private GuildDialog dialog;

    /**
     * Creates the focus handler for the dialog
     * @param d the dialog
     */
    DialogFocusHandlerFour(final GuildDialog d) {
        this.dialog = d;
    }

}
