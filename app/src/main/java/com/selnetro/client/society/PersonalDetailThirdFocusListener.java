/*
 * On each focus gain, calls PersonalDetailPanel.access$700 with its panel and the event. Focus
 * loss triggers nothing.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PersonalDetailThirdFocusListener extends FocusAdapter {
    private PersonalDetailPanel target;

    PersonalDetailThirdFocusListener(PersonalDetailPanel target) {
        this.target = target;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        PersonalDetailPanel.access$700(target, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
    }
}
