/*
 * Focus listener that toggles add controls on its BillGenerationDialog: gaining focus calls
 * showAddControls and losing focus calls hideAddControls, each with the event.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderPanelQuantityFocusListener extends FocusAdapter {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelQuantityFocusListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        this.panel.showAddControls(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        this.panel.hideAddControls(evt);
    }

}
