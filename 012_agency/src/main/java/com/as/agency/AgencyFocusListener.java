package com.as.agency;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gained and lost events, with its panel, to the static handlers on
 * AgencySalePanel.
 */
final class AgencyFocusListener extends FocusAdapter {

    private AgencySalePanel panel;

    AgencyFocusListener(AgencySalePanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        AgencySalePanel.handleFocusGained(panel, focusEvent);
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        AgencySalePanel.handleFocusLost(panel, focusEvent);
    }
}
