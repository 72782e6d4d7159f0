/*
 * Forwards each action event, unchanged, to handleSecondAction on the UserSettingsPanel that was
 * given to the constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener2 implements ActionListener {
    private UserSettingsPanel owner;

    OwnerActionListener2(UserSettingsPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.handleSecondAction(event);
    }


}
