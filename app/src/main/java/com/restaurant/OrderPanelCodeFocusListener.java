/*
 * Focus listener for a BillGenerationDialog: losing focus calls codeFocusLost with the event,
 * while focusGained is overridden with an empty body and does nothing.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderPanelCodeFocusListener extends FocusAdapter {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelCodeFocusListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
    
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        this.panel.codeFocusLost(evt);
    }

}
