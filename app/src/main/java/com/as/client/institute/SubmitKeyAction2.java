/*
 * Passes the fee generation dialog's Ctrl+S action to the dialog's static submit handler, the same
 * call the Submit button listener makes.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+S of the fee generation dialog: Submit. */
final class SubmitKeyAction2 implements ActionListener {

    private final FeeGenerationDialog owner;

    SubmitKeyAction2(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FeeGenerationDialog.submitActionPerformed(owner, e);
    }
}
