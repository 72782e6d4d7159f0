package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus loss is handled; it recomputes the totals (updateTotals).
 */
final class OrderPanelDiscountFocusListener extends FocusAdapter {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelDiscountFocusListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        this.panel.updateTotals();
    }

}
