package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards to the panel's clear handler.
 */
final class AgencyClearActionListener implements ActionListener {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Binds the listener to the panel whose clearForm runs on every action event.
     */
    AgencyClearActionListener(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.agencyPanel.clearForm();
    }
}
