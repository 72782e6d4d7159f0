package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus gain is forwarded, to GuildDialog.floorFocusGained; losing focus does nothing.
 */
final class DialogFocusHandlerTwo extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
        // A null dialog from the constructor fails here with NullPointerException.
        GuildDialog.floorFocusGained(this.dialog, e);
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
    DialogFocusHandlerTwo(final GuildDialog d) {
        this.dialog = d;
    }

}
