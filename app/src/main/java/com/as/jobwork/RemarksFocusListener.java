/*
 * Hands focus gained on the purchase order's remarks field to the panel. Losing focus keeps
 * FocusAdapter's empty default, so nothing runs then.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Remarks field of the purchase order gaining focus.
 */
final class RemarksFocusListener extends FocusAdapter {

    private PurchaseOrderPanel panel;

    RemarksFocusListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.remarksFieldFocusGained(e);
    }
}
