/*
 * Feeds the Banker window a DropBoxMessage for December and inspects the "Drop Box Report" window
 * it opens. Each row pairs a collected cheque document with its principal. The first test checks
 * the party names in columns 2 and 3 and the Status in column 9. The second test selects a row
 * whose document names a worker and calls the panel's index change by hand. It expects a report
 * viewer titled with that worker's name. Both tests share session() for the company setup and
 * shownReport() for handling the reply and finding the window.
 */
package com.as.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DropBoxMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Banker > Drop Box (runs under a display): the reply for the period opens the Drop Box Report, each row a collected
 * cheque with its parties, and its Status checks the cheque against the principal of the same cheque no.
 */
public class DropBoxReportTest {

    /**
     * Every cheque built here gets the same due date, inside the December period of the reply.
     */
    private static TransactionMessage cheque(long supplier, long customer, String chequeNo, String amount) {
        TransactionMessage cheque = new TransactionMessage();
        cheque.setSupplierId(supplier);
        cheque.setCustomerId(customer);
        cheque.setChequeNo(chequeNo);
        cheque.setAmount(new BigDecimal(amount));
        cheque.setDueDate(java.sql.Date.valueOf("2026-12-14"));
        return cheque;
    }

    /**
     * The row's document and principal fields are written by reflection; a null principal is
     * passed through unchanged.
     */
    private static WorkingMessage row(TransactionMessage document, TransactionMessage principal) throws Exception {
        WorkingMessage row = new WorkingMessage();
        PrintTestSupport.set(row, "document", document);
        PrintTestSupport.set(row, "principal", principal);
        return row;
    }

    @Test(timeout = 30000)
    public void collectedChequesAreListedAgainstTheirPrincipal() throws Exception {
        session();

        Vector rows = new Vector();
        // The principal repeats the document's parties, cheque number and amount, so this row's
        // Status must read "Perfectly Ok".
        rows.add(row(cheque(51L, 52L, "C501", "2500"), cheque(51L, 52L, "C501", "2500")));
        // No principal is given, so this row's Status must read "No Principal Record".
        rows.add(row(cheque(51L, 52L, "C502", "1800"), null));
        AsuiReportPanelTopComponent window = shownReport(rows);
        assertEquals(2, window.getTable().getRows().size());
        assertEquals("Kumar Supplies", window.getTable().getTable().getValueAt(0, 2));
        assertEquals("Sharma Stores", window.getTable().getTable().getValueAt(0, 3));
        assertEquals("Perfectly Ok", window.getTable().getTable().getValueAt(0, 9));
        assertEquals("No Principal Record", window.getTable().getTable().getValueAt(1, 9));
        final AsuiReportPanelTopComponent report = window;
        EventQueue.invokeAndWait(report::close);
    }

    @Test(timeout = 60000)
    public void boyWisePrintTakesADocumentTheServerSentWithoutStatus() throws Exception {
        ClientDataCache cache = session();
        com.as.common.messages.WorkerMessage boy = new com.as.common.messages.WorkerMessage();
        boy.setId(7L);
        boy.setName("Ravi");
        java.util.Hashtable workers = new java.util.Hashtable();
        workers.put(7L, boy);
        // Registers worker 7 under its id, so the document's worker id resolves to the name
        // "Ravi".
        cache.setWorkersById(workers);

        // as the server keeps a collected cheque: its worker, no status
        TransactionMessage document = cheque(51L, 52L, "C601", "1500");
        // The document carries the worker id but no status, the shape it has when it comes from
        // the server.
        document.setWorkerId(7L);
        Vector rows = new Vector();
        rows.add(row(document, cheque(51L, 52L, "C601", "1500")));
        final AsuiReportPanelTopComponent report = shownReport(rows);
        EventQueue.invokeAndWait(() -> {
            // Selects the row in the table, then calls onIndexChanged(0) on the panel directly
            // rather than waiting for the selection to trigger it.
            report.getTable().getTable().setRowSelectionInterval(0, 0);
            ((DropBoxReportPanel) report.getTable().getDataSource()).onIndexChanged(0);
        });
        com.as.report.ReportViewer viewer = PrintTestSupport.shownViewer();
        assertNotNull("the boy's documents are printed", viewer);
        assertEquals("Ravi", viewer.getTitle());
        // Closes all windows the print opened, so they do not stay open after the test.
        PrintTestSupport.disposeWindows();
    }

    /** The company session, with the ledgers of the two parties of the cheques. */
    private static ClientDataCache session() throws Exception {
        // Sets the loopback server address and a temp netbeans.user directory, then configures a
        // branch with default company settings. The date format is initialised after configure.
        // The Installer registers window 5018 before any reply is handled.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        ledger(cache, 51L, "Kumar Supplies");
        ledger(cache, 52L, "Sharma Stores");
        return cache;
    }

    /** The Drop Box window handles the reply for December with these rows; the report it opened. */
    private static AsuiReportPanelTopComponent shownReport(Vector rows) throws Exception {
        DropBoxMessage reply = new DropBoxMessage();
        reply.setModuleName("BANKER");
        reply.setReportType("COLLECTION");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-31"));
        reply.setRows(rows);
        // The same rows are set both as the reply's rows and as its data.
        reply.setData(rows);
        EventQueue.invokeAndWait(() -> ClientDataCache.getInstance().getWindow(5018).handleMessage(reply));
        AsuiReportPanelTopComponent window = null;
        // Picks the opened report whose name starts with "Drop Box Report"; the last match wins,
        // and none fails the assertion below.
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && tc.getName() != null && tc.getName().startsWith("Drop Box Report")) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        return window;
    }

    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        cache.getLedgerAccountsById().put(id, account);
        cache.getLedgerAccountsByName().put(name, account);
    }
}
