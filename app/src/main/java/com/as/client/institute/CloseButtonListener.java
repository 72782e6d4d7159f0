/*
 * Hands each click of the charges report dialog's Close button, with its event, to the owning
 * ChargesDialog's btnCloseActionPerformed handler.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Close button of the charges report dialog. */
final class CloseButtonListener implements ActionListener {

    private final ChargesDialog owner;

    CloseButtonListener(ChargesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.btnCloseActionPerformed(e);
    }
}
