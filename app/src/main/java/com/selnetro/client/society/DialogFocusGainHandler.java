package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus gain is acted on, and it goes to GuildDialog.occupancyFocusGained; focus loss is ignored.
 */
final class DialogFocusGainHandler extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
        // The FocusEvent is passed as is, so the dialog method must accept a focus event.
        GuildDialog.occupancyFocusGained(this.dialog, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
    }

    /**
     * The dialog
     */
    private GuildDialog dialog;

    /**
     * Creates the focus gain handler
     * @param d the dialog
     */
    DialogFocusGainHandler(final GuildDialog d) {
        this.dialog = d;
    }

}
