/*
 * Action listener bound to a WholesaleFormPanel whose actionPerformed body is empty, so firing it
 * leaves the panel unchanged.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoiceSelectionListener implements ActionListener {

    private WholesaleFormPanel dialog;

    InvoiceSelectionListener(WholesaleFormPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
    }
}
