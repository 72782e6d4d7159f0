/*
 * Runs the same btnSubmitActionPerformed handler that the item sale's Submit button reaches
 * through SubmitButtonListener, on the dialog given here.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+S of the item sale: submits the sale. */
final class SaveKeyAction implements ActionListener {

    private final ItemSaleDialog owner;

    SaveKeyAction(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.btnSubmitActionPerformed(e);
    }
}
