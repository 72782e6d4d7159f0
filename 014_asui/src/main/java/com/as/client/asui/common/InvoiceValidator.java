package com.as.client.asui.common;

import com.as.common.messages.SaleInvoice;

/**
 * Last check of a sale invoice before it is sent (003 bill, 041 clinic service sale): it must name a
 * party and hold at least one line. A failed check tells the user why.
 */
public final class InvoiceValidator {

    private InvoiceValidator() {
    }

    public static boolean validate(SaleInvoice invoice) {
        if (invoice.getPartyId() <= 0L && invoice.getLedgerId() <= 0L && invoice.getCustomerLedgerId() <= 0L) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a Ledger Account");
            return false;
        }
        boolean hasLines = invoice.getLines() != null && !invoice.getLines().isEmpty();
        boolean hasItems = invoice.getItems() != null && !invoice.getItems().isEmpty();
        if (!hasLines && !hasItems) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "No line is marked for the invoice");
            return false;
        }
        return true;
    }
}
