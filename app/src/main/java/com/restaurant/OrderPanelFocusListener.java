/*
 * Focus listener built with a BillGenerationDialog; only focusLost is overridden, with an empty
 * body, so focus changes have no effect.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderPanelFocusListener extends FocusAdapter {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelFocusListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void focusLost(FocusEvent evt) {
    }

}
