package com.as.agency;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Empty focus adapter for agency panel components.
 */
final class AgencyNoOpFocusAdapter extends FocusAdapter {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Creates a new AgencyNoOpFocusAdapter instance
     * @param panel the agency panel
     */
    AgencyNoOpFocusAdapter(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    /**
     * Only focusGained is overridden; focusLost keeps FocusAdapter's empty default, so both events
     * are ignored.
     */
    @Override
    public final void focusGained(FocusEvent e) {
        // do nothing
    }
}
