package com.as.client.asui;

import com.as.common.InvoiceRecord;

/**
 * The text an invoice stands under in a choice list whose submit reads the invoice id back from
 * the text before the first '#' (004 ActionDialog GET_UNALLOCATED_INVOICES: "1042#INV-7").
 */
public final class InvoiceMapper {

    private InvoiceMapper() {
    }

    /** "id#voucher number" of an invoice record. */
    public static String toEntry(InvoiceRecord invoice) {
        return invoice.getId() + "#" + (invoice.getVoucherNo() != null ? invoice.getVoucherNo() : invoice.getNumber());
    }
}
