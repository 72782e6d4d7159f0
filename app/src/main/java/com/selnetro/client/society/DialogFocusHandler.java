package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Adapter that forwards both focus gain and loss to the dialog, keeping the focus logic in
 * GuildDialog.
 */
final class DialogFocusHandler extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
        // A null dialog from the constructor fails here with NullPointerException.
        GuildDialog.headingFocusGained(this.dialog, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        GuildDialog.headingFocusLost(this.dialog, e);
    }

    /**
     * The dialog box
     */
    private GuildDialog dialog;

    /**
     * Creates the handler for the dialog box
     * @param d the dialog
     */
    DialogFocusHandler(final GuildDialog d) {
        this.dialog = d;
    }

}
