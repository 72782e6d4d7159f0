package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Form focus goes on to the date field. Passes the event on to the sale entry panel's handler.
 */
final class DetailPanelFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    DetailPanelFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.dateChooserFocusGained(panel, event);
    }
}
