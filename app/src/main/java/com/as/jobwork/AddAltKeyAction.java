/*
 * Passes each event to PurchaseOrderPanel.addButtonActionPerformed, the same handler the Add
 * button's listener calls, so the shortcut and the button behave alike.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Alt+A: adds the line being entered.
 */
final class AddAltKeyAction implements ActionListener {

    private PurchaseOrderPanel panel;

    AddAltKeyAction(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.addButtonActionPerformed(e);
    }
}
