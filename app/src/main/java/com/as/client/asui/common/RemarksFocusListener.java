package com.as.client.asui.common;

import java.awt.event.FocusAdapter;

/**
 * Listener of the sale entry panel's invoice remarks field. It handles no event: the panel reacts to this field
 * elsewhere, as SaleInvoicePanel6's adapter on the same field does nothing.
 */
final class RemarksFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    RemarksFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }
}
