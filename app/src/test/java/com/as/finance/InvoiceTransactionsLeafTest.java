/*
 * Opens Invoice Transactions from the finance menu, captures the TransactionReportRequest the leaf
 * sends, then hands a matching LedgerReportResponse to the cache's window 5001 and checks the
 * report that opens. The financial year is set on the cache before the click because the request's
 * from date is expected to be that year's start. The reply copies the request's dates back.
 */
package com.as.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.TransactionRow;
import com.as.common.messages.LedgerReportResponse;
import com.as.common.messages.TransactionReportRequest;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * MIS Reporting > Invoice Transactions (needs a display): the leaf asks FinanceReportView's request (its refresh's
 * TransactionReportRequest IT, all ledgers, sales, the year to date); the LedgerReportResponse reaches "Invoice
 * Transaction Report" through ReportReplyWindows, whose FinanceReportView lists the sale with its balance. The leaf
 * had opened a bare window that asked nothing.
 */
public class InvoiceTransactionsLeafTest {

    @Test(timeout = 60000)
    public void invoiceTransactionsAskAndListTheSale() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        java.sql.Date yearStart = java.sql.Date.valueOf("2026-04-01");
        PrintTestSupport.set(cache, "financialYear", new com.as.common.FinancialYear(1L, yearStart, java.sql.Date.valueOf("2027-03-31"), "", false));
        // From here on the messages the client sends are captured, so the leaf's request can be
        // read back.
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("Invoice Transactions");
        leaf.setNodeCode(54);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        TransactionReportRequest sent = PrintTestSupport.sent(wire, TransactionReportRequest.class);
        assertNotNull("the leaf asks for the transactions", sent);
        assertEquals("IT", PrintTestSupport.get(sent, "reportType"));
        // Ledger id 0 means all ledgers.
        assertEquals(0, PrintTestSupport.get(sent, "ledgerId"));
        assertEquals(Boolean.TRUE, PrintTestSupport.get(sent, "sale"));
        assertEquals(yearStart, PrintTestSupport.get(sent, "fromDate"));

        TransactionRow sale = new TransactionRow();
        PrintTestSupport.set(sale, "tableType", "S");
        PrintTestSupport.set(sale, "invoiceNo", "1");
        sale.setDate(new java.sql.Date(System.currentTimeMillis()));
        sale.setAmount(new BigDecimal("450"));
        sale.setPaid(new BigDecimal("100"));
        Vector entries = new Vector();
        entries.add(sale);
        LedgerReportResponse reply = new LedgerReportResponse();
        reply.setModuleName("FIN");
        PrintTestSupport.set(reply, "reportType", "IT");
        PrintTestSupport.set(reply, "ledgerType", "S");
        PrintTestSupport.set(reply, "sale", true);
        PrintTestSupport.set(reply, "fromDate", PrintTestSupport.get(sent, "fromDate"));
        PrintTestSupport.set(reply, "toDate", PrintTestSupport.get(sent, "toDate"));
        PrintTestSupport.set(reply, "entries", entries);
        // handleMessage is called on the EDT, as a reply from the server would be when dispatched
        // to that window.
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));

        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Invoice Transaction Report");
        assertNotNull("the reply opens Invoice Transaction Report", report);
        assertTrue(report.isOpened());
        assertEquals(1, report.getTable().getRows().size());
        // The sale's balance is amount less paid, 450 - 100 = 350, in column 8; the value is
        // turned into a BigDecimal through its string form, whatever numeric type the model
        // returns.
        assertEquals(0, new BigDecimal("350").compareTo(new BigDecimal(String.valueOf(report.getReportModel().getValueAt(0, 8)))));
        PrintTestSupport.disposeWindows();
    }
}
