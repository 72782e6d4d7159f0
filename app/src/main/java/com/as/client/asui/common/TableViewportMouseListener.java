package com.as.client.asui.common;

import java.awt.event.MouseAdapter;

/**
 * Mouse listener on the item table's viewport (the area below the last row). It handles no event,
 * as SaleInvoicePanel6's adapter on its table viewport does nothing.
 */
final class TableViewportMouseListener extends MouseAdapter {

    private final SalesEntryPanel panel;

    TableViewportMouseListener(SalesEntryPanel panel) {
        this.panel = panel;
    }
}
