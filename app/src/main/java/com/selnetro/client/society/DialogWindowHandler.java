package com.selnetro.client.society;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sends window closing to the dialog so it, not this adapter, decides how closing proceeds.
 */
final class DialogWindowHandler extends WindowAdapter {

    @Override
    public final void windowClosing(final WindowEvent e) {
        // Other window events keep WindowAdapter's empty defaults.
        GuildDialog.formWindowClosing(this.dialog, e);
    }

    /**
     * The dialog box
     */
    private GuildDialog dialog;

    /**
     * Creates a new window handler for the dialog box
     * @param gd the dialog
     */
    DialogWindowHandler(final GuildDialog gd) {
        this.dialog = gd;
    }

}
