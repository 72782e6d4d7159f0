package com.as.lanriza;

import com.as.client.asui.common.RequestFactory;
import com.lanriza.StockSummaryReport2;

import java.util.Vector;

/**
 * The account statement's "Quantity Amount Print" (004 AccountStatement menu 10):
 * com.lanriza.StockSummaryReport2 as AccountStatement calls it. The
 * statement's item rows are handed on as the invoice lines that report reads.
 */
public final class PendingChequePrinter {

    private final StockSummaryReport2 report;

    public PendingChequePrinter(Vector rows) {
        report = new StockSummaryReport2(RequestFactory.toInvoiceLines(rows));
    }

    /** Sets the report's detail rows (the payments). */
    public void setDetails(Vector payments) {
        report.setDetails(RequestFactory.toInvoiceLines(payments));
    }

    /** Sets the report's title (its setTitle4). */
    public void setTitle(String title) {
        report.setTitle4(title);
    }

    /** Prints the report. */
    public void print() {
        report.print();
    }
}
