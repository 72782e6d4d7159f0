package com.as.client.asui.common;

import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.DocumentOptions;
import com.lanriza.SaleInvoicePrinter;

/**
 * Shows or prints one sale invoice request through the print engine's sale invoice print. In
 * printer mode the print goes straight to the printer (the viewer's direct print), else it opens
 * in the viewer. Ready-for-posting (editable) marks an invoice still open for changes.
 */
public final class InvoicePrintHandler {

    private final InvoiceRequest request;
    private boolean readyForPosting;
    private boolean printerMode;

    public InvoicePrintHandler(InvoiceRequest request) {
        this.request = request;
    }

    public void setReadyForPosting(boolean readyForPosting) {
        this.readyForPosting = readyForPosting;
    }

    public void setPrinterMode(boolean printerMode) {
        this.printerMode = printerMode;
    }

    public boolean isReadyForPosting() {
        return readyForPosting;
    }

    public void start() {
        print(request, null);
    }

    /** Prints the given request (options of its own print format). */
    public void print(InvoiceRequest invoice, DocumentOptions options) {
        SaleInvoicePrinter printer = new SaleInvoicePrinter(invoice);
        printer.setPreview(!printerMode);
        printer.show();
    }

    // Other names of the members above (the print engine's voucher viewer).
    public void setEditable(boolean editable) {
        setReadyForPosting(editable);
    }

    public void setPrintMode(boolean printMode) {
        setPrinterMode(printMode);
    }

    public void open() {
        start();
    }
}
