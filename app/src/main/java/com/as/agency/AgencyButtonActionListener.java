package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards to the panel's button handler.
 */
final class AgencyButtonActionListener implements ActionListener {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Creates a new AgencyButtonActionListener instance
     * @param panel the agency panel
     */
    AgencyButtonActionListener(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    /**
     * Forwards the event unchanged to handleButtonAction; this listener keeps no state besides the
     * panel.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.agencyPanel.handleButtonAction(e);
    }
}
