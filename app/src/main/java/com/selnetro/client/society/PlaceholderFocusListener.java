/*
 * Focus listener that overrides both focus gained and focus lost with empty bodies, so neither
 * event has an effect; the stored panel is never read.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PlaceholderFocusListener extends FocusAdapter {
    private PersonalDetailPanel panel;

    PlaceholderFocusListener(PersonalDetailPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        // not used
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // not used
    }
}
