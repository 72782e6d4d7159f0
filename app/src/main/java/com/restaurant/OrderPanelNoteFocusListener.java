/*
 * Focus listener for a BillGenerationDialog: gaining focus calls noteFocusGained with the event,
 * while focusLost is overridden with an empty body and does nothing.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderPanelNoteFocusListener extends FocusAdapter {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelNoteFocusListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        this.panel.noteFocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
    
    }

}
