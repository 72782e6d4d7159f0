package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener of SalesEntryPanel2's line remarks field. Enter there does nothing: the field's value is
 * read when the line is added (as SaleInvoicePanel6's line remarks field).
 */
final class RemarksActionListener implements ActionListener {

    RemarksActionListener(SalesEntryPanel2 panel) {
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
