/*
 * Focus listener that toggles edit controls on its BillGenerationDialog: gaining focus calls
 * showEditControls and losing focus calls hideEditControls, each with the event.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderPanelEntryFocusListener extends FocusAdapter {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelEntryFocusListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        this.panel.showEditControls(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        this.panel.hideEditControls(evt);
    }

}
