package com.as.agency;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus adapter for agency panel components.
 */
final class AgencyFocusAdapter extends FocusAdapter {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Creates a new AgencyFocusAdapter instance
     * @param panel the agency panel
     */
    AgencyFocusAdapter(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    /**
     * Gain and loss go to separate panel handlers; the event is passed unchanged, so its source
     * stays available.
     */
    @Override
    public final void focusGained(FocusEvent e) {
        this.agencyPanel.qtyFieldFocusGained(e);
    }
    
    
    @Override
    public final void focusLost(FocusEvent e) {
        this.agencyPanel.qtyFieldFocusLost(e);
    }
}
