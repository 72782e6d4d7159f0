package com.as.client.asui.common;

import java.awt.event.FocusAdapter;

/**
 * Listener of the sale entry panel's line remarks field. It handles no event: the panel reacts to this field
 * elsewhere, as SaleInvoicePanel6's adapter on the same field does nothing.
 */
final class ItemRemarksFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    ItemRemarksFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }
}
