package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Other Details button. Passes the event on to the sale entry panel's handler.
 */
final class OtherDetailsButtonListener implements ActionListener {

    private final SalesEntryPanel panel;

    OtherDetailsButtonListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.onOtherDetailsAction(panel, event);
    }
}
