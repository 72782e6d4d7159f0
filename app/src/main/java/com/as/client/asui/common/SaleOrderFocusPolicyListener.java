/*
 * Forwards a Swing action event to a static MasterSettingsPanel handler for the sale order option,
 * carrying the panel given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel.saleOrderFocusPolicyChanged. */
final class SaleOrderFocusPolicyListener implements ActionListener {

    private final MasterSettingsPanel panel;

    SaleOrderFocusPolicyListener(MasterSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The handler is static, so the panel this listener was built for is passed in alongside
        // the event.
        MasterSettingsPanel.saleOrderFocusPolicyChanged(panel, event);
    }
}
