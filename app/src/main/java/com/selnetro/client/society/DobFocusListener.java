/*
 * Relays both focus gained and focus lost on the date of birth input to the matching pair of
 * handlers on the personal detail panel.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DobFocusListener extends FocusAdapter {
    private PersonalDetailPanel panel;

    DobFocusListener(PersonalDetailPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent arg0) {
        panel.dobFocusGained(arg0);
    }

    @Override
    public final void focusLost(FocusEvent arg0) {
        panel.dobFocusLost(arg0);
    }
}
