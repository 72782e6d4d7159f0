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

    /**
     * Check of a line before it is added to a service sale: a customer ledger must be chosen and
     * the quantity must be at least the minimum. A failed check tells the user why.
     */
    public static boolean validateItem(com.as.common.InvoiceItem item, int minQuantity, long ledgerId) {
        if (ledgerId <= 0L) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a Ledger Account");
            return false;
        }
        if (item.getQuantity() == null || item.getQuantity().compareTo(java.math.BigDecimal.valueOf(minQuantity)) < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Quantity of " + item.getItemName() + " must be at least " + minQuantity);
            return false;
        }
        return true;
    }
}
