/*
 * Sends focus gained and focus lost events, each with its original event, to the matching field
 * focus methods of the KOTPanel given at construction.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Forwards focus changes to KOTPanel.

final class KotPanelFocusHandler extends FocusAdapter {

    private KOTPanel mainPanel;

    KotPanelFocusHandler(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        mainPanel.fieldFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        mainPanel.fieldFocusLost(e);
    }
}
