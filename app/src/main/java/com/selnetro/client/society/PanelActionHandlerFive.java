package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the panel's orient method, identical to PanelActionHandlerThree.
 */
final class PanelActionHandlerFive implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // Every action reaches orient with the original event.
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
    PanelActionHandlerFive(final ConsumptionChartMasterDialog p) {
        this.panel = p;
    }

}
