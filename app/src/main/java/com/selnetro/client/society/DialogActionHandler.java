package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that ignores every event; the stored dialog is never read.
 */
final class DialogActionHandler implements ActionListener {

    /**
     * Registering this listener makes the action do nothing.
     */
    @Override
    public final void actionPerformed(final ActionEvent e) {
    }

    /**
     * The dialog box
     */
    private GuildDialog dialog;

    /**
     * Creates the action handler
     * @param d the dialog
     */
    DialogActionHandler(final GuildDialog d) {
        this.dialog = d;
    }

}
