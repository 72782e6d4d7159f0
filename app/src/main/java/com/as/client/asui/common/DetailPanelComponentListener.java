package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Form shown: the date field takes the focus. Passes the event on to the sale entry panel's handler.
 */
final class DetailPanelComponentListener extends ComponentAdapter {

    private final SalesEntryPanel2 panel;

    DetailPanelComponentListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void componentShown(ComponentEvent event) {
        SalesEntryPanel2.formComponentShown(panel, event);
    }
}
