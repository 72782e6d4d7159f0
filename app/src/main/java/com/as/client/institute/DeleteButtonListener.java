/*
 * Passes each click of the item sale dialog's Delete button, with its event, to the owning
 * ItemSaleDialog's btnDeleteActionPerformed handler.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Delete button of the item sale. */
final class DeleteButtonListener implements ActionListener {

    private final ItemSaleDialog owner;

    DeleteButtonListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.btnDeleteActionPerformed(e);
    }
}
