package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Pointer over the item total field. Passes the event on to the sale entry panel's handler.
 */
final class TotalMouseListener extends MouseAdapter {

    private final SalesEntryPanel2 panel;

    TotalMouseListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        SalesEntryPanel2.itemTotalFieldMouseEntered(panel, event);
    }
}
