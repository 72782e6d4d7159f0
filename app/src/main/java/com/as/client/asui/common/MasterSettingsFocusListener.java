package com.as.client.asui.common;

import java.awt.event.FocusAdapter;

/** Focus listener of the MasterSettingsPanel2 settings panel: the panel has no focus handler of its own. */
final class MasterSettingsFocusListener extends FocusAdapter {

    private final MasterSettingsPanel2 panel;

    MasterSettingsFocusListener(MasterSettingsPanel2 panel) {
        this.panel = panel;
    }
}
