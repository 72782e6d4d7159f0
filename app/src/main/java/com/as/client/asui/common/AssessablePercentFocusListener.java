package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Assessable percent field focus. Passes the event on to the sale entry panel's handler.
 */
final class AssessablePercentFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    AssessablePercentFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.bookBalanceFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.bookBalanceFieldFocusLost(panel, event);
    }
}
