/*
 * Action listener that forwards each event to the clearAction method of the BillGenerationDialog
 * given at construction.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderPanelClearListener implements ActionListener {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelClearListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        this.panel.clearAction(evt);
    }

}
