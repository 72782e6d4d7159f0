package com.as.client.asui.common;

import com.as.common.messages.Invoice;

/**
 * EInvoiceManager under the name the finance context's invoice replies use: the reply to a
 * "GENERATE_EINVOICE_BILL" request (with or without e-way bill, or for a purchase return) is the
 * invoice to report, and generate hands it to EInvoiceManager.generateEInvoice.
 */
public final class EinvoiceService {

    private static EinvoiceService instance;

    private EinvoiceService() {
    }

    public static synchronized EinvoiceService getInstance() {
        if (instance == null) {
            instance = new EinvoiceService();
        }
        return instance;
    }

    public void generate(Invoice invoice) {
        EInvoiceManager.getInstance().generateEInvoice(invoice);
    }
}
