/*
 * Forwards each click of the fee generation dialog's Close button to
 * FeeGenerationDialog.closeActionPerformed with the owning dialog, so the button and Ctrl+W close
 * alike.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Close button of the fee generation dialog. */
final class CloseListener2 implements ActionListener {

    private final FeeGenerationDialog owner;

    CloseListener2(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FeeGenerationDialog.closeActionPerformed(owner, e);
    }
}
