/*
 * Only focusLost is overridden, with an empty body. Focus gained also stays empty from
 * FocusAdapter, so attaching it causes no reaction.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Focus handler that ignores focus loss.

final class KotPanelFocusLostHandler extends FocusAdapter {

    private KOTPanel mainPanel;

    KotPanelFocusLostHandler(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void focusLost(FocusEvent e) {
    }
}
