/*
 * Hands each action event, as received, to MasterSettingsPanel2's static
 * imageFolderButtonActionPerformed along with the panel fixed at construction; what the button
 * does is decided wholly there.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel2.imageFolderButtonActionPerformed. */
final class MasterSettingsImageFolderListener implements ActionListener {

    private final MasterSettingsPanel2 panel;

    MasterSettingsImageFolderListener(MasterSettingsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MasterSettingsPanel2.imageFolderButtonActionPerformed(panel, event);
    }
}
