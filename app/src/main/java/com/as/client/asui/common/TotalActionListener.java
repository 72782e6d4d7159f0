package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener of the sale entry panel's net total field (display only). Enter there does nothing: the field's value is
 * read when the line or the invoice is built.
 */
final class TotalActionListener implements ActionListener {

    private final SalesEntryPanel panel;

    TotalActionListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
