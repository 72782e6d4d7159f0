/*
 * Hands the rate field's focus gained and focus lost events to the matching txtRate handlers of
 * the ItemSaleDialog given at construction.
 */
package com.as.client.institute;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/** Focus of the item sale's rate field. */
final class RateFocusListener implements FocusListener {

    private final ItemSaleDialog owner;

    RateFocusListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        owner.txtRateFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        owner.txtRateFocusLost(e);
    }
}
