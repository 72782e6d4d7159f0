/*
 * Passes the panel and every focus-gained event on to PersonalDetailPanel.access$600. The
 * focus-lost handler is left empty.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PersonalDetailSecondFocusListener extends FocusAdapter {
    private PersonalDetailPanel target;

    PersonalDetailSecondFocusListener(PersonalDetailPanel target) {
        this.target = target;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        PersonalDetailPanel.access$600(target, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
    }
}
