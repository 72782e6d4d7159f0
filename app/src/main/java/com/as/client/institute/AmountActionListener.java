package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the item sale's amount field: recalculates the amount and moves on. */
final class AmountActionListener implements ActionListener {

    private final ItemSaleDialog owner;

    AmountActionListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.recalculateAmount();
        ((Component) e.getSource()).transferFocus();
    }
}
