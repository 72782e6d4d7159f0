/*
 * Hands the quantity field's focus gained and focus lost events to the matching txtQty handlers of
 * the ItemSaleDialog given at construction.
 */
package com.as.client.institute;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/** Focus of the item sale's quantity field. */
final class QuantityFocusListener implements FocusListener {

    private final ItemSaleDialog owner;

    QuantityFocusListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        owner.txtQtyFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        owner.txtQtyFocusLost(e);
    }
}
