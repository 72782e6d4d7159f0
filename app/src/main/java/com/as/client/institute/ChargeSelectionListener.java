/*
 * Forwards each selection action on the charge field unchanged to
 * ChargesDialog2.chargeFieldActionPerformed, and holds nothing but its owner reference.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Charge chosen in the charges dialog. */
final class ChargeSelectionListener implements ActionListener {

    private final ChargesDialog2 owner;

    ChargeSelectionListener(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.chargeFieldActionPerformed(e);
    }
}
