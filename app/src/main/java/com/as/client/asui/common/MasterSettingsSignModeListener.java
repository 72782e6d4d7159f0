/*
 * Binds one MasterSettingsPanel2 instance to its sign-mode control; the static handler cannot know
 * which panel fired unless the panel is passed along.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel2.signPasswordActionPerformed. */
final class MasterSettingsSignModeListener implements ActionListener {

    private final MasterSettingsPanel2 panel;

    MasterSettingsSignModeListener(MasterSettingsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The panel comes first because the handler is static and has no instance of its own.
        MasterSettingsPanel2.signPasswordActionPerformed(panel, event);
    }
}
