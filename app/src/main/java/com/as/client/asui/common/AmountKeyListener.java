package com.as.client.asui.common;

import java.awt.event.KeyAdapter;

/**
 * Listener of the sale entry panel's amount field. It handles no event: the panel reacts to this field
 * elsewhere, as SaleInvoicePanel6's adapter on the same field does nothing.
 */
final class AmountKeyListener extends KeyAdapter {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    AmountKeyListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    AmountKeyListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }
}
