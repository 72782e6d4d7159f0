package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Agent Fixed check box. Passes the event on to the sale entry panel's handler.
 */
final class AgentFixedCheckListener implements ActionListener {

    private final SalesEntryPanel panel;

    AgentFixedCheckListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.agentCheckActionPerformed(panel, event);
    }
}
