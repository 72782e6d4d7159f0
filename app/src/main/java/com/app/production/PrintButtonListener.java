/*
 * One class serves two different panels. Each constructor stores one target and leaves the other
 * null, and a press is routed to whichever target was stored.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the Print button to BatchRegisterPanel.handleAction or JobItemRelationPanel.onPrint. */
final class PrintButtonListener implements ActionListener {

    private final BatchRegisterPanel panel;
    private final JobItemRelationPanel relationPanel;

    PrintButtonListener(BatchRegisterPanel panel) {
        this.panel = panel;
        this.relationPanel = null;
    }

    PrintButtonListener(JobItemRelationPanel panel) {
        this.panel = null;
        this.relationPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The relation panel is tested first. The two constructors leave exactly one field
        // non-null, so the else branch always has a panel.
        if (relationPanel != null) {
            relationPanel.onPrint(event);
        } else {
            panel.handleAction(event);
        }
    }
}
