package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * M.R.P field focus: on leaving it the rate follows. Passes the event on to the sale entry panel's handler.
 */
final class MrpFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    MrpFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.rateInputFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.rateInputFieldFocusLost(panel, event);
    }
}
