/*
 * Drives the principal report round trip on the event thread. The cache is seeded with a blank
 * company setup and two ledger accounts. A built server reply holding one open principal is handed
 * to the handler stored under window id 5018. The test then finds the opened report window in the
 * TopComponent registry and checks its cells. It selects the row and fires the Renew and Payment
 * actions through a fresh ReportActionListener, and finally decodes what the client wrote to the
 * captured stream. The ledger accounts are cached before the reply is handled, because the party
 * names asserted for ids 41 and 42 come from them.
 */
package com.as.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupCodes;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionListMessage;
import com.as.common.messages.TransactionMessage;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * The server's principal report reply opens the Principal Report window with its rows; a row kept open (status Y, its
 * amount as both balances) opens the Re-New Transaction form from the row's Renew, and its Payment goes to the server
 * (runs under a display).
 */
public class PrincipalReportTest {

    @Test(timeout = 30000)
    public void principalReplyFillsTheReportWindow() throws Exception {
        // Both system properties are set before the cache singleton is first fetched; the user
        // directory is a new temp folder for each run.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        // PrintTestSupport.wire returns the stream where outgoing client messages land; the
        // Payment request is decoded from it at the end.
        java.io.ByteArrayOutputStream out = com.as.report.PrintTestSupport.wire();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        // The cache is configured with a branch whose settings are a blank CompanyInfo, and date
        // formatting and the module's Installer startup run before any window is used.
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        // Ids 41 and 42 become the principal's supplier and customer below, and the report shows
        // these names in view columns 2 and 3.
        ledger(cache, 41L, "Alpha Traders");
        ledger(cache, 42L, "Beta Finance");

        TransactionMessage principal = new TransactionMessage();
        principal.setSupplierId(41L);
        principal.setCustomerId(42L);
        principal.setChequeNo("004512");
        // as New Transaction sets them: the unit above the rates and the unit beside Period
        principal.setPeriodType(LookupCodes.getInstance().toCode("Monthly"));
        principal.setFrequency(LookupCodes.getInstance().toCode("Daily"));
        // as the server keeps a new principal: open, nothing settled yet
        principal.setAmount(new java.math.BigDecimal("10000"));
        principal.setChequeDate(java.sql.Date.valueOf("2026-12-10"));
        principal.setDueDate(java.sql.Date.valueOf("2027-01-09"));
        // Status and both balances are written by field name through PrintTestSupport.set; Y with
        // both balances equal to the 10000 amount is the open, unsettled state described above.
        com.as.report.PrintTestSupport.set(principal, "status", "Y");
        com.as.report.PrintTestSupport.set(principal, "supplierBalance", new java.math.BigDecimal("10000"));
        com.as.report.PrintTestSupport.set(principal, "customerBalance", new java.math.BigDecimal("10000"));
        Vector records = new Vector();
        records.add(principal);
        final TransactionListMessage reply = new TransactionListMessage();
        reply.setModuleName("BANKER");
        reply.setReportType("PRINCIPAL");
        reply.setFromDate(java.sql.Date.valueOf("2026-04-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-12"));
        reply.setRecords(records);

        // invokeAndWait blocks until the handler has processed the reply on the event thread, so
        // the registry scan below sees any window it opened.
        EventQueue.invokeAndWait(() -> ClientDataCache.getInstance().getWindow(5018).handleMessage(reply));

        AsuiReportPanelTopComponent window = null;
        // Every open TopComponent is checked by type and title; if several match, the last one
        // wins, and if none does, window stays null and the assertion fails.
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "Principal Report".equals(tc.getName())) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        // getTable().getTable() reads the JTable as shown, while getDataSource reads the model,
        // whose columns also hold the cheque number and the two base units.
        assertEquals(1, window.getTable().getRows().size());
        assertEquals("Alpha Traders", window.getTable().getTable().getValueAt(0, 2));
        assertEquals("Beta Finance", window.getTable().getTable().getValueAt(0, 3));
        assertEquals("004512", window.getTable().getDataSource().getValueAt(0, 7)); // the cheque number the form sets
        assertEquals("Monthly", window.getTable().getDataSource().getValueAt(0, 6)); // R Base
        assertEquals("Days", window.getTable().getDataSource().getValueAt(0, 14)); // P Base
        final AsuiReportPanelTopComponent shown = window;
        EventQueue.invokeAndWait(() -> {
            // Renew acts on the selected row, so row 0 is selected first, and both steps run on
            // the event thread because they touch Swing components.
            shown.getTable().getTable().setRowSelectionInterval(0, 0);
            new ReportActionListener((BankerReportTableModel) shown.getTable().getDataSource())
                    .actionPerformed(new java.awt.event.ActionEvent(shown, 0, "Renew"));
        });
        // The dialog is read back through BankerHandler's window set, and its title shows it
        // opened in Re-New mode.
        NewTransactionDialog renew = BankerHandler.getInstance().getWindows().getAssignDialog(false);
        assertEquals("Re-New Transaction: www.bookkeeper.example", renew.getTitle());
        // The Renew dialog is disposed before Payment fires, and the report window is closed
        // inside the same event-thread block.
        EventQueue.invokeAndWait(() -> {
            renew.dispose();
            new ReportActionListener((BankerReportTableModel) shown.getTable().getDataSource())
                    .actionPerformed(new java.awt.event.ActionEvent(shown, 0, "Payment"));
            shown.close();
        });
        // Payment: the principals with a supplier balance go to the server, whose answer opens the finance Payment
        TransactionListMessage payment = com.as.report.PrintTestSupport.sent(out, TransactionListMessage.class);
        // The decoded request goes to module FIN with action BANKER_PAYMENT, and its first record
        // carries the principal's cheque number 004512.
        assertEquals("FIN", payment.getModuleName());
        assertEquals("BANKER_PAYMENT", com.as.report.PrintTestSupport.get(payment, "action"));
        assertEquals("004512", ((TransactionMessage) payment.getRecords().get(0)).getChequeNo());
    }

    /**
     * Registers one ledger account in both cache lookups, by id and by name; a repeated id or name
     * overwrites the earlier entry.
     */
    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        cache.getLedgerAccountsById().put(id, account);
        cache.getLedgerAccountsByName().put(name, account);
    }
}
