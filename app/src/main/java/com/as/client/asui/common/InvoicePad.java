package com.as.client.asui.common;

import com.as.common.messages.InvoiceInfo;

/**
 * The journal invoice entry as the finance context hands it an invoice info reply of request type
 * "G" (the journal invoice voucher type, DropdownOptions.getVoucherTypeName): the window that takes
 * the reply's ledger entries (WindowRegistry.getPad: the journal invoice window registered under
 * "JInvoice", whose setInvoiceInfo loads them).
 */
public interface InvoicePad {

    void setInvoiceInfo(InvoiceInfo info);
}
