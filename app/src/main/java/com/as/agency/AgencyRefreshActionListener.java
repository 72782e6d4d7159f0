package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards to the panel's refresh handler.
 */
final class AgencyRefreshActionListener implements ActionListener {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Binds the listener to the panel whose refreshLedgerBalances runs on every action event.
     */
    AgencyRefreshActionListener(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.agencyPanel.refreshLedgerBalances();
    }
}
