package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to GuildDialog.submitActionPerformed, identical to DialogActionHandlerOne.
 */
final class DialogActionHandlerThree implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The event is forwarded unchanged; a null dialog throws here.
        GuildDialog.submitActionPerformed(this.dialog, e);
    }

    /**
     * The dialog box
     */
    private GuildDialog dialog;

    /**
     * Creates the new action handler
     * @param d the dialog
     */
    DialogActionHandlerThree(final GuildDialog d) {
        this.dialog = d;
    }

}
