package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the panel's tab method, identical to PanelActionHandlerOne.
 */
final class PanelActionHandlerSix implements ActionListener {

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The event is forwarded unchanged; a null panel throws here.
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
    PanelActionHandlerSix(final ConsumptionChartMasterDialog p) {
        this.panel = p;
    }

}
