package com.lanriza;

import com.as.client.asui.common.RequestFactory;
import com.as.common.messages.ResponseMessage;

/**
 * The print of a package sale invoice reply (004 AppContext: a print request of series "0"
 * whose reply is marked an invoice; the same replies without the print flag open the package sale
 * window, PackageSalesTopComponent). The print engine's invoice of packaged items is
 * SaleInvoicePrinter2 (its bundles through the item packs, pack_invoice.rep), so this hands on to
 * it, the reply turned into the invoice request it reads as the engine's InvoicePrinter turns its
 * replies (RequestFactory.createRequest).
 */
public final class ReceiptPrinter {

    private final ResponseMessage reply;

    public ReceiptPrinter(ResponseMessage reply) {
        this.reply = reply;
    }

    public final void print() {
        new SaleInvoicePrinter2(RequestFactory.createRequest(reply)).printInvoice();
    }
}
