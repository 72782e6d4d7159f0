package com.as.lanriza;

import com.lanriza.AccountStatementPrinter2;

import java.util.Vector;

/**
 * The account statement's virtual (book wise) statements (004 AccountStatement "B_Virtual"
 * replies): com.lanriza.AccountStatementPrinter2.printStatement, as AccountStatement calls it.
 */
public final class VirtualPrinter {

    private final AccountStatementPrinter2 printer = new AccountStatementPrinter2();

    /** Prints the statement of the vouchers, with their invoices and taxes as asked. */
    public void printStatement(Vector vouchers, boolean printInvoices, boolean printTaxes, String reportType, String title, String accountType) {
        printer.printStatement(vouchers, printInvoices, printTaxes, reportType, title, accountType);
    }
}
