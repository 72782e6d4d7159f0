/*
 * Relays focus gained on the mobile number field to the personal detail panel's handler; focus
 * lost is overridden with an empty body and does nothing.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MobileFocusListener extends FocusAdapter {
    private PersonalDetailPanel panel;

    MobileFocusListener(PersonalDetailPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent arg0) {
        panel.mobileNoFieldFocusGained(arg0);
    }

    @Override
    public final void focusLost(FocusEvent arg0) {
        // notused
    }
}
