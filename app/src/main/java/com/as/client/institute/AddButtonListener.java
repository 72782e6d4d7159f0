/*
 * Forwards each action event from the item sale's Add button unchanged to the owning dialog's
 * btnAddActionPerformed, which holds all the logic.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Add button of the item sale. */
final class AddButtonListener implements ActionListener {

    private final ItemSaleDialog owner;

    AddButtonListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.btnAddActionPerformed(e);
    }
}
