/*
 * Selects all text in the dialog's quantity field whenever it gains focus, so that typing replaces
 * the previous value.
 */
package com.as.shoppingcart;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class QtyFocusListener extends FocusAdapter {

    private ItemSetRateDialog obj;

    QtyFocusListener(ItemSetRateDialog aThis) {
        this.obj = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        obj.qtyField.selectAll();
    }
}
