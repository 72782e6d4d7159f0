/*
 * Selects all text in the dialog's advance-payment field whenever it gains focus, so that typing
 * replaces the previous amount.
 */
package com.as.shoppingcart;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AdvancePayFocusListener extends FocusAdapter {

    private ItemSetRateDialog obj;

    AdvancePayFocusListener(ItemSetRateDialog aThis) {
        this.obj = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        obj.advancePayField.selectAll();
    }
}
