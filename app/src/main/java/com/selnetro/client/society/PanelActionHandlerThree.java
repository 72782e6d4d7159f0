package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the panel's orient method, the same target as PanelActionHandlerFive.
 */
final class PanelActionHandlerThree implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // No filtering by source or command; every action reaches orient.
        ConsumptionChartMasterDialog.deleteButtonActionPerformed(this.panel, e);
    }

    /**
     * The panel
     */
    private ConsumptionChartMasterDialog panel;

    /**
     * Creates a new action handler
     * @param p the panel
     */
    PanelActionHandlerThree(final ConsumptionChartMasterDialog p) {
        this.panel = p;
    }

}
