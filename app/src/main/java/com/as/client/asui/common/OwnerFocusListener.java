/*
 * Forwards focus-gained events to the panel's handleFocusGained; focus-lost events use
 * FocusAdapter's empty default and do nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusListener extends FocusAdapter {
    private UserSettingsPanel owner;

    OwnerFocusListener(UserSettingsPanel panel) {
        super();
        this.owner = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        this.owner.handleFocusGained(event);
    }


}
