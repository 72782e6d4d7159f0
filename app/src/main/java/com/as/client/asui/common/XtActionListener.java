/*
 * Action listener that stores a MasterSettingsPanel reference, but its handler body is empty, so
 * events change nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class XtActionListener implements ActionListener {
    private MasterSettingsPanel owner;

    XtActionListener(MasterSettingsPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }


}
