/*
 * Selects all text in the dialog's delivery-charges field whenever it gains focus, so that typing
 * a new amount replaces the old one.
 */
package com.as.shoppingcart;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DeliveryChargesFocusListener extends FocusAdapter {

    private ItemSetRateDialog obj;

    DeliveryChargesFocusListener(ItemSetRateDialog aThis) {
        this.obj = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        obj.deliveryChargesField.selectAll();
    }
}
