/*
 * Action listener built with a BillGenerationDialog whose actionPerformed has an empty body, so
 * any event it receives has no effect.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderPanelCancelListener implements ActionListener {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelCancelListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
    }

}
