/*
 * Routes the fee generation dialog's window-closing event to the static
 * FeeGenerationDialog.windowClosing with the owning dialog, so closing from the frame runs the
 * dialog's own code.
 */
package com.as.client.institute;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the fee generation dialog from its frame. */
final class FeeDialogWindowListener extends WindowAdapter {

    private final FeeGenerationDialog owner;

    FeeDialogWindowListener(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        FeeGenerationDialog.windowClosing(owner, e);
    }
}
