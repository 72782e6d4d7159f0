package com.as.lanriza;

import com.lanriza.AccountStatementPrinter2;

import java.util.Vector;

/**
 * The account statement's virtual (book wise) statements (004 AccountStatement "B_Virtual"
 * replies): com.lanriza.AccountStatementPrinter2.printStatement under the name AccountStatement
 * calls.
 */
public final class VirtualPrinter {

    private final AccountStatementPrinter2 printer = new AccountStatementPrinter2();

    /** = printStatement(vouchers, printInvoices, printTaxes, reportType, title, accountType). */
    public void printStatement(Vector vouchers, boolean printInvoices, boolean printTaxes, String reportType, String title, String accountType) {
        printer.printStatement(vouchers, printInvoices, printTaxes, reportType, title, accountType);
    }
}
