/*
 * Hands a Reset Fields click to FieldLayoutPanel.onResetFields together with the panel given at
 * construction.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Reset Fields button of a FieldLayoutPanel. */
final class ResetFieldsListener implements ActionListener {

    /**
     * The panel to reset, fixed for this listener's lifetime.
     */
    private final FieldLayoutPanel panel;

    ResetFieldsListener(FieldLayoutPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FieldLayoutPanel.onResetFields(panel, e);
    }
}
