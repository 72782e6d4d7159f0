package com.as.client.asui.common;

import com.as.common.messages.SaleInvoice;

/**
 * Checks a sale invoice before it is sent: it has lines and a ledger, and unless the goods are
 * delivered at the counter, a delivery address.
 */
public final class SaleValidator {

    private final SaleInvoice invoice;
    private boolean deliveryAtCounter;

    /** A sale voucher may be sent when it has lines, a party account and a sale book. */
    public static boolean isValid(com.as.common.messages.SaleVoucher sale) {
        return sale.getSaleItems() != null && !sale.getSaleItems().isEmpty() && sale.getAccountId() > 0L
                && sale.getBookId() != null;
    }

    public SaleValidator(SaleInvoice invoice) {
        this.invoice = invoice;
    }

    public void setDeliveryAtCounter(boolean deliveryAtCounter) {
        this.deliveryAtCounter = deliveryAtCounter;
    }

    public boolean validate() {
        if (invoice.getLines() == null || invoice.getLines().isEmpty() || invoice.getLedgerId() <= 0L) {
            return false;
        }
        return deliveryAtCounter || (invoice.getDelivery() != null && invoice.getDelivery().getAddress() != null
                && !invoice.getDelivery().getAddress().trim().isEmpty());
    }
}
