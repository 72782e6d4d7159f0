package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Print button of SalesEntryPanel2: prints the last submitted invoice (the panel's printSale, as its Ctrl+P).
 */
final class PrintButtonListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    PrintButtonListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.printSale();
    }
}
