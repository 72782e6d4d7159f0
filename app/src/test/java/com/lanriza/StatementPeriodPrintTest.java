/*
 * Fills a PeriodRequest with a date range, a party name and a title, asks AccountStatementPrinter
 * to print an empty row vector on the event thread, and then waits for the message dialog that
 * results. The message is read and every window is disposed before the assertion, so a failing
 * check still leaves no dialog open for later tests.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.PeriodRequest;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * The account statement's print request, a PeriodRequest filled as AccountStatement fills it, is the
 * PrintParams the statement printer reads: with no rows it names the statement's account.
 */
public class StatementPeriodPrintTest {

    @Test
    public void printerReadsTheStatementsAccount() throws Exception {
        company("Acme Traders", null);
        final PeriodRequest printReq = new PeriodRequest();
        printReq.setFromDate(java.sql.Date.valueOf("2026-04-01"));
        printReq.setToDate(java.sql.Date.valueOf("2026-12-13"));
        printReq.setPartyName("Sharma Stores");
        printReq.setTitle("Statement of account for the period : 01/04/2026 to 13/12/2026");
        // invokeLater rather than invokeAndWait, so the test thread goes on to look for the shown
        // dialog while the event thread is still inside printStatement.
        EventQueue.invokeLater(() -> new AccountStatementPrinter().printStatement(new Vector(), printReq, false, 0L, 0L, BigDecimal.ZERO));
        JDialog shown = shownMessageDialog();
        assertNotNull("a message is shown", shown);
        // The message is taken from the option pane, which is the first component of the dialog's
        // content pane.
        String text = String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        disposeWindows();
        assertTrue(text, text.contains("Sharma Stores account"));
    }
}
