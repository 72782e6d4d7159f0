package com.as.client.asui.common;

import com.as.common.messages.Invoice;

/**
 * The invoice printer of the finance context's invoice replies (004 AppContext: print requests and
 * the "PackSlip" reply): the invoice print builder under the name the context calls it by.
 * print() prints the invoice as printDocument does; display(flag) shows the copy of printCopy
 * (the invoice without grouped pages, in the viewer or as PDF).
 */
public class InvoicePrinter extends InvoicePrintParamsBuilder {

    public InvoicePrinter(Invoice invoice) {
        super(invoice);
        // the sale forms set only the party's ledger id; the builder reads the party's ledger (its state code)
        if (invoice.getParty() == null) {
            invoice.setParty(ClientDataCache.getInstance().getLedgerAccountsById().get(invoice.getLedgerId()));
        }
    }

    /** = printCopy(flag). */
    public final void display(boolean flag) {
        printCopy(flag);
    }
}
