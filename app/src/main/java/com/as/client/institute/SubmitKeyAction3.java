/*
 * Passes the charges dialog's Ctrl+S action to the dialog's submit button handler, so the key and
 * the button run one submit path.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+S of the charges dialog: Submit. */
final class SubmitKeyAction3 implements ActionListener {

    private final ChargesDialog2 owner;

    SubmitKeyAction3(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.submitButtonActionPerformed(e);
    }
}
