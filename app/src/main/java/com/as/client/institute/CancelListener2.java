/*
 * Sends each Cancel button event to ChargesDialog2.cancelButtonActionPerformed, the handler that
 * CancelKeyAction2 also uses, so the button and the shortcut cancel the same way.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Cancel button of the charges dialog. */
final class CancelListener2 implements ActionListener {

    private final ChargesDialog2 owner;

    CancelListener2(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.cancelButtonActionPerformed(e);
    }
}
