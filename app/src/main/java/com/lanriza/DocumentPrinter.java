package com.lanriza;

import com.as.client.asui.common.RequestFactory;
import com.as.common.VoucherEntry;
import com.as.common.messages.VoucherPrintMessage;

import java.util.Vector;

/**
 * The receipt, contra and journal voucher previews of 004's book print configuration
 * (BookConfigPanel: the preview reply, with the form's values as the configuration). The print
 * engine's voucher print of these is VoucherPrinter2 (printReceipt / printContra / printJournal
 * with print options), so this hands on to it, the configuration's values as the print options.
 */
public final class DocumentPrinter {

    private final VoucherPrinter2 printer;

    public DocumentPrinter(VoucherPrintMessage voucher) {
        printer = new VoucherPrinter2(voucher);
    }

    public final void setEntries(Vector entries) {
        printer.setEntries(entries);
    }

    public final void printReceipt(VoucherEntry config) {
        printer.printReceipt(RequestFactory.toDocumentOptions(config));
    }

    public final void printContra(VoucherEntry config) {
        printer.printContra(RequestFactory.toDocumentOptions(config));
    }

    public final void printJournal(VoucherEntry config) {
        printer.printJournal(RequestFactory.toDocumentOptions(config));
    }
}
