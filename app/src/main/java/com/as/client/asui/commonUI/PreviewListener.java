/*
 * Forwards each press of the Preview button to FieldLayoutPanel.onPreview, passing the panel this
 * listener was built for together with the event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Preview button of a FieldLayoutPanel. */
final class PreviewListener implements ActionListener {

    private final FieldLayoutPanel panel;

    PreviewListener(FieldLayoutPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FieldLayoutPanel.onPreview(panel, e);
    }
}
