/*
 * Forwards each focus-gained and focus-lost event unchanged to the matching rate-field handler on
 * the AgencySalePanel it was built with.
 */
package com.as.agency;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AgencyFocusListener extends FocusAdapter {

    private AgencySalePanel panel;

    AgencyFocusListener(AgencySalePanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        panel.rateFieldFocusGained(focusEvent);
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        panel.rateFieldFocusLost(focusEvent);
    }
}
