/*
 * Forwards each action of the outward slip's invoice combo to the panel given at construction,
 * which handles it in invoiceComboActionPerformed.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Invoice chosen on the outward slip.
 */
final class InvoiceComboListener implements ActionListener {

    private OutwardSlipPanel panel;

    InvoiceComboListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.invoiceComboActionPerformed(e);
    }
}
