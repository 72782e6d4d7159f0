/*
 * Passes focus gained and lost on the purchase order's voucher number field to the panel's two
 * voucher handlers. The listener keeps no state of its own.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Voucher number field of the purchase order.
 */
final class VoucherNoFocusListener extends FocusAdapter {

    private PurchaseOrderPanel panel;

    VoucherNoFocusListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.voucherNoFieldFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        panel.voucherNoFieldFocusLost(e);
    }
}
