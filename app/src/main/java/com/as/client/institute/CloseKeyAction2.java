/*
 * Routes the fee generation dialog's Ctrl+W action to the static
 * FeeGenerationDialog.closeActionPerformed with the owning dialog, the same call the dialog's
 * Close button listener makes.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+W of the fee generation dialog: Close. */
final class CloseKeyAction2 implements ActionListener {

    private final FeeGenerationDialog owner;

    CloseKeyAction2(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FeeGenerationDialog.closeActionPerformed(owner, e);
    }
}
