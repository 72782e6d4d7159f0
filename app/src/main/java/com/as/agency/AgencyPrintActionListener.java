package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards to the panel's print handler.
 */
final class AgencyPrintActionListener implements ActionListener {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Creates a new AgencyPrintActionListener instance
     * @param panel the agency panel
     */
    AgencyPrintActionListener(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    /**
     * Forwards the event unchanged to the panel's handlePrint; this listener keeps no state
     * besides the panel.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.agencyPanel.handlePrint(e);
    }
}
