package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards to the panel's cancel handler.
 */
final class AgencyCancelActionListener implements ActionListener {
    
    private AgencySalePanel agencyPanel;
    
    
   
    /**
     * Binds the listener to the panel whose btnCancelActionPerformed receives every action event.
     */
    AgencyCancelActionListener(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.agencyPanel.btnCancelActionPerformed(e);
    }
}
