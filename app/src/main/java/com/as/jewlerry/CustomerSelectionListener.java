/*
 * Holds only the panel given at construction and adds no logic of its own, so the panel's handler
 * decides what a customer change does.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each customer change passes its event to WholesaleFormPanel.customerFieldActionPerformed.
 */
final class CustomerSelectionListener implements ActionListener {

    private WholesaleFormPanel dialog;

    CustomerSelectionListener(WholesaleFormPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        dialog.customerFieldActionPerformed(ae);
    }
}
