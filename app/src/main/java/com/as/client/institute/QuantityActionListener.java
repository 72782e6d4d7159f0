package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the item sale's quantity field: recalculates the amount and moves on. */
final class QuantityActionListener implements ActionListener {

    private final ItemSaleDialog owner;

    QuantityActionListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.recalculateAmount();
        ((Component) e.getSource()).transferFocus();
    }
}
