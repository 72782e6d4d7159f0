package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Style text field of the purchase order gaining focus.
 */
final class StyleTextFocusListener extends FocusAdapter {

    private PurchaseOrderPanel panel;

    StyleTextFocusListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.styleTextFieldFocusGained(e);
    }
}
