package com.as.agency;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus adapter that forwards to the panel's amount focus handlers.
 */
final class AgencyAmountFocusAdapter extends FocusAdapter {
    
    private AgencySalePanel agencyPanel;
    
    
    /**
     * Creates a new AgencyAmountFocusAdapter instance
     * @param panel the agency panel
     */
    AgencyAmountFocusAdapter(AgencySalePanel panel) {
        this.agencyPanel = panel;
    }
    
    
    /**
     * Amount fields use the amount-specific handlers, not the quantity field's ones;
     * loss is forwarded the same way.
     */
    @Override
    public final void focusGained(FocusEvent e) {
        this.agencyPanel.amountFieldFocusGained(e);
    }
    
    
    @Override
    public final void focusLost(FocusEvent e) {
        this.agencyPanel.amountFieldFocusLost(e);
    }
}
