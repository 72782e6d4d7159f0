/*
 * Binds one MasterSettingsPanel2 instance to its image-source control, so the panel's static
 * handler receives both the event and the panel it belongs to.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel2.imageSourceActionPerformed. */
final class MasterSettingsImageSourceListener implements ActionListener {

    /**
     * Set once in the constructor, so every event goes to this same panel.
     */
    private final MasterSettingsPanel2 panel;

    MasterSettingsImageSourceListener(MasterSettingsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MasterSettingsPanel2.imageSourceActionPerformed(panel, event);
    }
}
