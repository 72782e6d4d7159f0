/*
 * Selects all text in the dialog's rate field whenever it gains focus, so that typing replaces the
 * previous value.
 */
package com.as.shoppingcart;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RateFocusListener extends FocusAdapter {

    private ItemSetRateDialog obj;

    RateFocusListener(ItemSetRateDialog aThis) {
        this.obj = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        obj.rateField.selectAll();
    }
}
