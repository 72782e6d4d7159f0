package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Item found in the item sale's search field: chosen as the item. */
final class SearchSelectionListener implements ActionListener {

    private final ItemSaleDialog owner;

    SearchSelectionListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.comboItem.setSelectedText(owner.comboSearch.getSelectedText());
        owner.comboItemActionPerformed(e);
    }
}
