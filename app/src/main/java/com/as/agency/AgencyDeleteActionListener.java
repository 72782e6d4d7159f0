package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards to the panel's delete handler.
 */
final class AgencyDeleteActionListener implements ActionListener {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Creates a new AgencyDeleteActionListener instance
     * @param panel the agency panel
     */
    AgencyDeleteActionListener(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    /**
     * Forwards the event unchanged to the panel's handleDelete; this listener keeps no state
     * besides the panel.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.agencyPanel.handleDelete(e);
    }
}
