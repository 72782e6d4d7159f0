package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the item sale's rate field: recalculates the amount and moves on. */
final class RateActionListener implements ActionListener {

    private final ItemSaleDialog owner;

    RateActionListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.recalculateAmount();
        ((Component) e.getSource()).transferFocus();
    }
}
