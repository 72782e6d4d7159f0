/*
 * Action listener that stores a UserSettingsPanel reference, but its handler body is empty, so
 * events change nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener implements ActionListener {
    private UserSettingsPanel owner;

    OwnerActionListener(UserSettingsPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }

}
