/*
 * Forwards each action event to MasterSettingsPanel's static purchaseOrderFocusPolicyChanged,
 * together with the panel given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel.purchaseOrderFocusPolicyChanged. */
final class PurchaseOrderFocusPolicyListener implements ActionListener {

    private final MasterSettingsPanel panel;

    PurchaseOrderFocusPolicyListener(MasterSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The handler is static, so the panel must be passed in with the event.
        MasterSettingsPanel.purchaseOrderFocusPolicyChanged(panel, event);
    }
}
