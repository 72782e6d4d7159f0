/*
 * Relays the amount field's focus events to the owning ItemSaleDialog, gained and lost each to its
 * own matching method, and keeps no state of its own.
 */
package com.as.client.institute;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/** Focus of the item sale's amount field. */
final class AmountFocusListener implements FocusListener {

    private final ItemSaleDialog owner;

    AmountFocusListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        owner.txtAmountFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        owner.txtAmountFocusLost(e);
    }
}
