package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to GuildDialog.cancelActionPerformed with the original event.
 */
final class DialogActionHandlerTwo implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // No filtering by source; every action on the registered component reaches BugSubmit.
        GuildDialog.cancelActionPerformed(this.dialog, e);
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
