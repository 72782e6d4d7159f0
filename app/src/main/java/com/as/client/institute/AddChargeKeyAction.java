/*
 * Sends the key-bound action to ChargesDialog2.addButtonActionPerformed, the same method
 * AddChargeListener calls, so the shortcut and the Add button behave alike.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+F1 of the charges dialog: Add. */
final class AddChargeKeyAction implements ActionListener {

    private final ChargesDialog2 owner;

    AddChargeKeyAction(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.addButtonActionPerformed(e);
    }
}
