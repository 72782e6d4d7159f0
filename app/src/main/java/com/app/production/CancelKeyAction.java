/*
 * Sends the key action, with the captured panel, to closeFormAction, the same handler
 * CancelButtonListener uses for a JobItemRelationPanel.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+W of JobItemRelationPanel: hands the key to JobItemRelationPanel.closeFormAction. */
final class CancelKeyAction implements ActionListener {

    private final JobItemRelationPanel panel;

    CancelKeyAction(JobItemRelationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        JobItemRelationPanel.closeFormAction(panel, event);
    }
}
