/*
 * Drives the Banker window (5018) through two server replies. First comes a DocumentMessage
 * answering a CHEQUE document with response id 153. Second comes a ChequeReportMessage for
 * December carrying two cheque rows. The first must raise a message dialog containing "Document
 * Entered Successfully". The second must open a "Cheque Collection Report" window whose table
 * shows each cheque's parties by ledger name. The company settings, date formatter and Installer
 * are set up before either reply is handled.
 */
package com.as.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChequeReportMessage;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Banker > Cheque Collection, then Cheque Collection Report (runs under a display): the answer 153 to the submitted
 * CHEQUE document says it is entered, and the report's reply for the period lists each cheque with its parties.
 */
public class ChequeCollectionReportTest {

    /**
     * Gives each cheque an entry date inside the 1 to 31 December period of the reply below.
     */
    private static WorkingMessage row(long supplier, long customer, String chequeNo) throws Exception {
        TransactionMessage cheque = new TransactionMessage();
        cheque.setSupplierId(supplier);
        cheque.setCustomerId(customer);
        cheque.setChequeNo(chequeNo);
        PrintTestSupport.set(cheque, "entryDate", java.sql.Date.valueOf("2026-12-13"));
        WorkingMessage row = new WorkingMessage();
        PrintTestSupport.set(row, "transaction", cheque);
        return row;
    }

    @Test(timeout = 30000)
    public void enteredChequesAreConfirmedAndListed() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        // The date format is initialised after configure, once the branch's CompanyInfo settings
        // are in place.
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        ledger(cache, 41L, "Alpha Traders");
        ledger(cache, 42L, "Beta Finance");
        ledger(cache, 43L, "Gamma Stores");

        // Creates the Cheque Collection form on the event thread before the 153 answer is handled.
        EventQueue.invokeAndWait(() -> BankerHandler.getInstance().getWindows().getEditDialog(true));
        DocumentMessage entered = new DocumentMessage();
        entered.setModuleName("BANKER");
        entered.setDocumentType("CHEQUE");
        entered.setResponse_id(153);
        entered.setOriginalClient(true);
        // invokeLater rather than invokeAndWait, because the message dialog is modal and would
        // block the event-thread call until closed. The test thread instead waits for the dialog
        // through shownMessageDialog.
        EventQueue.invokeLater(() -> ClientDataCache.getInstance().getWindow(5018).handleMessage(entered));
        JDialog shown = PrintTestSupport.shownMessageDialog();
        assertNotNull(shown);
        // The option pane is taken as the first component of the dialog's content pane, and its
        // message is read as text.
        assertTrue(String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage()).contains("Document Entered Successfully"));
        EventQueue.invokeAndWait(shown::dispose);

        Vector rows = new Vector();
        // Both cheques share customer 42, so row 1's column 3 must read Beta Finance while the
        // suppliers differ.
        rows.add(row(41L, 42L, "100201"));
        rows.add(row(43L, 42L, "100202"));
        ChequeReportMessage reply = new ChequeReportMessage();
        reply.setModuleName("BANKER");
        reply.setReportType("CHEQUE");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-31"));
        reply.setRows(rows);
        // invokeAndWait is fine here: the report opens a window, not a modal dialog, so the call
        // returns.
        EventQueue.invokeAndWait(() -> ClientDataCache.getInstance().getWindow(5018).handleMessage(reply));

        AsuiReportPanelTopComponent window = null;
        // Finds the report among all opened windows by the start of its name; if several match,
        // the last one wins.
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && tc.getName() != null && tc.getName().startsWith("Cheque Collection Report")) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        assertEquals(2, window.getTable().getRows().size());
        // Column 2 holds the supplier's name and column 3 the customer's, each looked up from the
        // ledger ids.
        assertEquals("Alpha Traders", window.getTable().getTable().getValueAt(0, 2));
        assertEquals("Gamma Stores", window.getTable().getTable().getValueAt(1, 2));
        assertEquals("Beta Finance", window.getTable().getTable().getValueAt(1, 3));
        final AsuiReportPanelTopComponent report = window;
        EventQueue.invokeAndWait(report::close);
    }

    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        cache.getLedgerAccountsById().put(id, account);
        cache.getLedgerAccountsByName().put(name, account);
    }
}
