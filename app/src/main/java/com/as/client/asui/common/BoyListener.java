package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selection listener of SalesEntryPanel2's "Boy" lookup. Choosing a boy does nothing at once: the boy is
 * read when the line is added (as SaleInvoicePanel6's collection boy field).
 */
final class BoyListener implements ActionListener {

    BoyListener(SalesEntryPanel2 panel) {
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
