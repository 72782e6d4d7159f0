/*
 * Hands each click of the charges dialog's Delete button, with its event, to
 * deleteButtonActionPerformed on the ChargesDialog2 it was built with.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Delete button of the charges dialog. */
final class DeleteChargeListener implements ActionListener {

    private final ChargesDialog2 owner;

    DeleteChargeListener(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.deleteButtonActionPerformed(e);
    }
}
