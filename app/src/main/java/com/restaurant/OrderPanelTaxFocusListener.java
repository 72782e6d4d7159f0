/*
 * Focus listener that passes each focus-lost event to taxFocusLost on its BillGenerationDialog;
 * gaining focus keeps the adapter's no-op behaviour.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderPanelTaxFocusListener extends FocusAdapter {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelTaxFocusListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        this.panel.taxFocusLost(evt);
    }

}
