/*
 * Passes Submit button clicks on the fee generation dialog to its static submit handler with the
 * owner and event; the Ctrl+S action calls the same handler.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Submit button of the fee generation dialog. */
final class SubmitListener2 implements ActionListener {

    private final FeeGenerationDialog owner;

    SubmitListener2(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FeeGenerationDialog.submitActionPerformed(owner, e);
    }
}
