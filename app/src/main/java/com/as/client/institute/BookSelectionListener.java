package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Sale book of the item sale chosen: lists its items. */
final class BookSelectionListener implements ActionListener {

    private final ItemSaleDialog owner;

    BookSelectionListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.comboBookActionPerformed(e);
    }
}
