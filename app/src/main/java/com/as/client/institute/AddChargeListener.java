/*
 * Passes each Add button event straight to ChargesDialog2.addButtonActionPerformed, which
 * AddChargeKeyAction also calls, so the button and the shortcut stay in step.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Add button of the charges dialog. */
final class AddChargeListener implements ActionListener {

    private final ChargesDialog2 owner;

    AddChargeListener(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.addButtonActionPerformed(e);
    }
}
