package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to GuildDialog.submitActionPerformed, the same target as DialogActionHandlerThree.
 */
final class DialogActionHandlerOne implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The event is forwarded unchanged; a null dialog throws here.
        GuildDialog.submitActionPerformed(this.dialog, e);
    }

    /**
     * The dialog
     */
    private GuildDialog dialog;

    /**
     * Creates the action listener
     * @param d the dialog
     */
    DialogActionHandlerOne(final GuildDialog d) {
        this.dialog = d;
    }

}
