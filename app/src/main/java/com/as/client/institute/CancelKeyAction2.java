/*
 * Routes the key-bound Cancel action to ChargesDialog2.cancelButtonActionPerformed, the same
 * handler that CancelListener2 gives the button, so both paths behave alike.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+W of the charges dialog: Cancel. */
final class CancelKeyAction2 implements ActionListener {

    private final ChargesDialog2 owner;

    CancelKeyAction2(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.cancelButtonActionPerformed(e);
    }
}
