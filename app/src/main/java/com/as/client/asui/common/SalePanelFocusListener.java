package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Form focus goes on to the date field. Passes the event on to the sale entry panel's handler.
 */
final class SalePanelFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    SalePanelFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel.onDateFieldFocusGained(panel, event);
    }
}
