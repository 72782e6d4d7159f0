package com.as.lanriza;

import com.lanriza.StatementPrinter;

import java.util.Vector;

/**
 * The account statement's invoice wise statements (004 AccountStatement menu 1 "Invoice wise
 * Statement", 25 "... Total", 29 "... Net Balance"): com.lanriza.StatementPrinter, which builds and
 * shows the statement of the layout given as its fourth argument.
 */
public final class StatementViewer {

    public StatementViewer(Vector rows, long accountId, String title, int reportType) {
        new StatementPrinter(rows, accountId, title, reportType);
    }
}
