package com.as.client.asui.common;

import com.as.common.messages.DocumentOptions;
import com.as.common.messages.InvoiceRequest;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Prints sale bills (InvoiceRequest) through the invoice print builder: the bill is read as the
 * Invoice it stands for (RequestFactory.toInvoice) and filled in the given print format.
 */
public final class DocumentPrinter {

    private final InvoiceRequest bill;

    public DocumentPrinter(InvoiceRequest bill) {
        this.bill = bill;
    }

    /** The bill filled in its print format (InvoicePrintParamsBuilder.buildReport). */
    public final JasperPrint createSalePrint(InvoiceRequest request, DocumentOptions options) {
        com.as.common.messages.Invoice invoice = RequestFactory.toInvoice(request);
        return new InvoicePrintParamsBuilder(invoice).buildReport(invoice, options);
    }

    /** The bill in the standard layout of the format (buildPrintDocument). */
    public final JasperPrint createStandardPrint(InvoiceRequest request, DocumentOptions options) {
        com.as.common.messages.Invoice invoice = RequestFactory.toInvoice(request);
        return new InvoicePrintParamsBuilder(invoice).buildPrintDocument(invoice, options);
    }

    /** The bill in the alternate layout of the format (buildPrintDocumentAlt). */
    public final JasperPrint createAlternatePrint(InvoiceRequest request, DocumentOptions options) {
        com.as.common.messages.Invoice invoice = RequestFactory.toInvoice(request);
        return new InvoicePrintParamsBuilder(invoice).buildPrintDocumentAlt(invoice, options);
    }

    /** Prints this printer's bill in its own document format (InvoicePrintParamsBuilder.printDocument). */
    public final void printTemplate() {
        new InvoicePrintParamsBuilder(RequestFactory.toInvoice(bill)).printDocument();
    }
}
