package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Form shown: the date field takes the focus. Passes the event on to the sale entry panel's handler.
 */
final class SalePanelComponentListener extends ComponentAdapter {

    private final SalesEntryPanel panel;

    SalePanelComponentListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void componentShown(ComponentEvent event) {
        SalesEntryPanel.onDateFieldShown(panel, event);
    }
}
