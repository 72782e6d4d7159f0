/*
 * Forwards each Cancel button event of the item sale to the owning dialog's
 * btnCancelActionPerformed, which decides what cancelling does.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Cancel button of the item sale. */
final class CancelButtonListener implements ActionListener {

    private final ItemSaleDialog owner;

    CancelButtonListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.btnCancelActionPerformed(e);
    }
}
