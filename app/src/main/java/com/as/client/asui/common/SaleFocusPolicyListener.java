/*
 * Forwards a Swing action event to a static MasterSettingsPanel handler, carrying the panel that
 * was given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel.saleFocusPolicyChanged. */
final class SaleFocusPolicyListener implements ActionListener {

    private final MasterSettingsPanel panel;

    SaleFocusPolicyListener(MasterSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The handler is static, so the stored panel is passed in explicitly, together with the
        // event.
        MasterSettingsPanel.saleFocusPolicyChanged(panel, event);
    }
}
