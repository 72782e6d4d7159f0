package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Empty action listener for agency panel components.
 */
final class AgencyNoOpActionListener implements ActionListener {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Creates a new AgencyNoOpActionListener instance
     * @param panel the agency panel
     */
    AgencyNoOpActionListener(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    /**
     * Every event is ignored, so a component gets an action listener with no effect.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // do nothing
    }
}
