package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Item of the item sale chosen: takes its rate. */
final class ItemSelectionListener implements ActionListener {

    private final ItemSaleDialog owner;

    ItemSelectionListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.comboItemActionPerformed(e);
    }
}
