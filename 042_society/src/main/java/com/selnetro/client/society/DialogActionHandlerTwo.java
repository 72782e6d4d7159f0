package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the dialog's BugSubmit method with the original event.
 */
final class DialogActionHandlerTwo implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // No filtering by source; every action on the registered component reaches BugSubmit.
        this.dialog.BugSubmit(e);
    }

    /**
     * The dialog
     */
    private GuildDialog dialog;

    /**
     * Creates the action handler
     * @param d the dialog
     */
    DialogActionHandlerTwo(final GuildDialog d) {
        this.dialog = d;
    }

}
