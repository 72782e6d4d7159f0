package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards to the panel's save handler.
 */
final class AgencySaveActionListener implements ActionListener {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Creates a new AgencySaveActionListener instance
     * @param panel the agency panel
     */
    AgencySaveActionListener(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    /**
     * Forwards the event unchanged to the panel's btnSubmitActionPerformed; this listener keeps no state besides
     * the panel.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.agencyPanel.btnSubmitActionPerformed(e);
    }
}
