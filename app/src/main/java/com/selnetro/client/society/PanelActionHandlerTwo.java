package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the panel's systematic method, the same target as
 * PanelActionHandlerFour.
 */
final class PanelActionHandlerTwo implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The event is forwarded as is; a null panel throws here, not at construction.
        ConsumptionChartMasterDialog.cancelButtonActionPerformed(this.panel, e);
    }

    /**
     * The panel
     */
    private ConsumptionChartMasterDialog panel;

    /**
     * Creates a new action handler
     * @param p the panel
     */
    PanelActionHandlerTwo(final ConsumptionChartMasterDialog p) {
        this.panel = p;
    }

}
