/*
 * A thin bridge to the static barcode handler: the panel reference is fixed at construction and
 * passed along with every action event.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.barcodeActionPerformed. */
final class BarcodeActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    BarcodeActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.barcodeActionPerformed(panel, event);
    }
}
