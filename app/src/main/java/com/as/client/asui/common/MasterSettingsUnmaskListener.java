/*
 * Binds one MasterSettingsPanel2 instance to its unmask check box, so the panel's static handler
 * receives the event together with that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel2.unmaskCheckBoxActionPerformed. */
final class MasterSettingsUnmaskListener implements ActionListener {

    /**
     * Fixed when the listener is built, so every toggle goes to this same panel.
     */
    private final MasterSettingsPanel2 panel;

    MasterSettingsUnmaskListener(MasterSettingsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MasterSettingsPanel2.unmaskCheckBoxActionPerformed(panel, event);
    }
}
