package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.Invoice;

/**
 * The invoice to report on the e-invoice portal, built from the server's reply to a "Generate
 * EInvoice" print request of the service invoice lists: the reply carries the invoice, and its fail
 * message holds the kind the list asked for ("EINVOICE_SER_SALE" / "EINVOICE_SER_INV"), which
 * EInvoiceManager reads as the invoice's message key.
 */
public final class EInvoiceRequests {

    private EInvoiceRequests() {
    }

    public static Invoice fromResponse(Message response) {
        Invoice invoice = new Invoice();
        if (response == null) {
            return invoice;
        }
        RequestFactory.copyProperties(response, invoice);
        invoice.setModuleName(response.getModuleName());
        invoice.setMsg_key(response.getFailMessage());
        return invoice;
    }
}
