package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the panel's tab method; PanelActionHandlerSix does the same, so either
 * can be registered.
 */
final class PanelActionHandlerOne implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The event is passed through untouched; the panel decides what the action means.
        ConsumptionChartMasterDialog.addButtonActionPerformed(this.panel, e);
    }

    /**
     * The panel
     */
    private ConsumptionChartMasterDialog panel;

    /**
     * Creates a new action handler
     * @param p the panel
     */
    PanelActionHandlerOne(final ConsumptionChartMasterDialog p) {
        this.panel = p;
    }

}
