package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * General action listener for agency panel components.
 */
final class AgencyActionListener implements ActionListener {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Creates a new AgencyActionListener instance
     * @param panel the agency panel
     */
    AgencyActionListener(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    /**
     * Every action event goes to the panel's general handleAction, whichever component fired it.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.agencyPanel.handleAction(e);
    }
}
