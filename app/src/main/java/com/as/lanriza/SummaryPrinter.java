package com.as.lanriza;

import com.as.client.asui.common.RequestFactory;
import com.as.common.messages.StatementData;
import com.as.common.messages.VoucherBatchRequest;
import com.lanriza.AdjustmentStatementPrinter;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * The account statement's overdue calculations (004 AccountStatement: "OverDue Calculation
 * Sale/Purchase", their consolidated and total forms, "Intrest Statement Cr Dr"):
 * com.lanriza.AdjustmentStatementPrinter as AccountStatement calls it. The
 * statement's item rows are handed on as the invoice lines that printer reads.
 */
public final class SummaryPrinter {

    private final AdjustmentStatementPrinter printer = new AdjustmentStatementPrinter();

    /** Sets the printer's source data: the payments, unreconciled amount and consolidated flag. */
    public void setSourceData(Vector payments, BigDecimal unreconciledAmount, boolean consolidated) {
        printer.setSourceData(RequestFactory.toInvoiceLines(payments), unreconciledAmount, consolidated);
    }

    /** Loads the statement into the printer, on sales or on purchases. */
    public void loadStatement(VoucherBatchRequest statement, boolean onSales) {
        printer.loadStatement(toStatementData(statement), onSales);
    }

    /** Prints the overdue statement, in total form when totalOverDuePrint is set. */
    public void print(boolean totalOverDuePrint) {
        printer.print(totalOverDuePrint);
    }

    /** Prints the interest statement of the ledger entries (the printer's loadInterestStatement). */
    public void printInterestStatement(Vector ledgerEntries, String reportName) {
        printer.loadInterestStatement(ledgerEntries, reportName);
    }

    /** The statement AccountStatement fills (title, date, account, rows), its rows handed on as the invoice lines the printers read. */
    static StatementData toStatementData(VoucherBatchRequest request) {
        request.setLines(RequestFactory.toInvoiceLines(request.getPrimaryRows() == null ? new Vector() : request.getPrimaryRows()));
        return request;
    }
}
