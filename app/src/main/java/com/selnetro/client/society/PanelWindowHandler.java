package com.selnetro.client.society;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window handler whose closing callback does nothing and which keeps no reference to the panel.
 */
final class PanelWindowHandler extends WindowAdapter {

    /**
     * An empty override leaves closing to whatever default close behaviour the window itself has
     * set.
     */
    @Override
    public final void windowClosing(final WindowEvent e) {
        // closing the window is ignored
    }

    /**
     * Creates the handler for the panel
     * @param p the panel
     */
    PanelWindowHandler(final ConsumptionChartMasterDialog p) {
    }
}
