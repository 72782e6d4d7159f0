package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Adapter that forwards both focus events unchanged to the panel, so focus handling lives in
 * GuildPanel rather than here.
 */
final class PanelFocusHandler extends FocusAdapter {

    @Override
    public final void focusGained(final FocusEvent e) {
        // A null panel from the constructor fails here with NullPointerException.
        ConsumptionChartMasterDialog.nameFieldFocusGained(this.panel, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        ConsumptionChartMasterDialog.nameFieldFocusLost(this.panel, e);
    }

    /**
     * The panel
     */
    private ConsumptionChartMasterDialog panel;

    /**
     * Creates a new focus handler for the panel
     * @param p the panel
     */
    PanelFocusHandler(final ConsumptionChartMasterDialog p) {
        this.panel = p;
    }

}
