package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Passes focus gained on the check rate field on to MasterSettingsPanel2.checkRateFocusGained. */
final class MasterSettingsCheckRateListener extends FocusAdapter {

    private final MasterSettingsPanel2 panel;

    MasterSettingsCheckRateListener(MasterSettingsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        MasterSettingsPanel2.checkRateFocusGained(panel, event);
    }
}
