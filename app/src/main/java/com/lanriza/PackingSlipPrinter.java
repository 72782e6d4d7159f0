package com.lanriza;

import com.as.common.messages.InvoiceDocument;

/**
 * The "Material Receipt Note" of a purchase: the finance context's answer to the purchase
 * register's "Print Material Receipt Note" (a PrintRequest of type "PurPackSlip") is the purchase
 * document, printed by InvoicePrinter.exportInvoice (format 6, heading "Material Reciept Note", or
 * "Sale Return" for a return, followed by the packing slip when the book prints more than one
 * copy).
 */
public final class PackingSlipPrinter {

    private final InvoiceDocument document;

    public PackingSlipPrinter(InvoiceDocument document) {
        this.document = document;
    }

    /** Shows the note in the report viewer, or saves it as a PDF under the user's prints folder. */
    public void print() {
        new InvoicePrinter(document).exportInvoice();
    }
}
