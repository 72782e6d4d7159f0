/*
 * Action listener that forwards each event to the confirmAction method of the BillGenerationDialog
 * given at construction.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderPanelConfirmListener implements ActionListener {
    /** window that this listener is used for */
    private BillGenerationDialog panel;

    OrderPanelConfirmListener(BillGenerationDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.panel.confirmAction(e);
    }

}
