package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to UploadDialog, the same target as DialogActionHandlerThree.
 */
final class DialogActionHandlerOne implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The event is forwarded unchanged; a null dialog throws here.
        this.dialog.UploadDialog(e);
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
