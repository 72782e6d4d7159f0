package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Screen notes left: the notes go into the invoice. Passes the event on to the sale entry panel's handler.
 */
final class ScreenNotesFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    ScreenNotesFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel.detailPaneFocusLost(panel, event);
    }
}
