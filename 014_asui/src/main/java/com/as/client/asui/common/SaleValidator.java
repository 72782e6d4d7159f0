package com.as.client.asui.common;

import com.as.common.messages.SaleInvoice;

/**
 * Checks a sale invoice before it is sent: it has lines and a ledger, and unless the goods are
 * delivered at the counter, a delivery address.
 */
public final class SaleValidator {

    private final SaleInvoice invoice;
    private boolean deliveryAtCounter;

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
