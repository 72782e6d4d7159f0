/*
 * Passes Submit button clicks on the charges dialog to submitButtonActionPerformed, the same
 * method that its Ctrl+S key action calls.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Submit button of the charges dialog. */
final class SubmitListener3 implements ActionListener {

    private final ChargesDialog2 owner;

    SubmitListener3(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.submitButtonActionPerformed(e);
    }
}
