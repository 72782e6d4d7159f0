package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Agent chosen. Passes the event on to the sale entry panel's handler.
 */
final class AgentSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    AgentSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.agentActionPerformed(panel, event);
    }
}
