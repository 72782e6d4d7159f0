/*
 * Drives the account statement's Print and Modify Remarks commands against a client cache that
 * login prepares before every test, and checks the messages the client writes to the stream from
 * wire(). Each test builds a one-row statement through statement() and runs the command on the
 * Swing event thread. It then decodes the MultiFlagRequest that was sent and checks its fields.
 * Finally it feeds the client an answer, or a rebuilt statement, and checks what is shown. The
 * ClientDataCache singleton is the state shared by login, statement() and the commands.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static com.as.report.PrintTestSupport.waitForViewer;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ModifyValueDialog;
import com.as.common.TdsEntry;
import com.as.common.VoucherEntry;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.VoucherMessage;
import com.as.finance.AppContext;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.openide.util.SharedClassObject;

/**
 * The account statement's right-click Print and Modify Remarks on receipt 1 of Sharma Stores (500 to Cash): Print asks
 * for the selected voucher (VOUCHER_FOR_PRINT) and the server's answer, the receipt as a print request, opens the
 * receipt print; Modify Remarks sends the new remarks of the row, and the statement's answer after it shows them.
 */
public class StatementVoucherPrintTest {

    /**
     * Stream returned by wire() in login; each test decodes the client's outgoing messages from it
     * with sent().
     */
    private ByteArrayOutputStream out;

    @Before
    public void login() throws Exception {
        com.as.report.PrintTestSupport.disposeWindows();
        System.setProperty("Server.IP", "127.0.0.1");
        // A fresh temporary directory per run, so the platform's user settings start empty for
        // each test.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        out = wire();
        // The branch gets empty TaxDetails and CompanyInfo objects before configure, so the
        // configured branch has no null settings.
        BranchInfo branch = new BranchInfo();
        set(branch, "name", "Acme Traders");
        branch.setTaxDetails(new com.as.common.messages.TaxDetails());
        set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        cache.getMenuState().initDateFormat();
        // findObject with true creates the Installer singleton if needed, and restored() then runs
        // the module's startup code as the platform would.
        SharedClassObject.findObject(com.as.finance.Installer.class, true).restored();
        // The debtors group is registered under id 11 with nature "D". The party ledger below
        // belongs to it, while Cash's group 12 is never registered.
        com.as.common.messages.ItemBalance debtors = new com.as.common.messages.ItemBalance();
        set(debtors, "id", 11L);
        debtors.setName("Sundry Debtors");
        debtors.setNature("D");
        cache.getGroupsById().put(11L, debtors);
        // Two ledgers: id 1 (Cash, group 12) and id 3 (the party, group 11). Each is filed by id
        // in both id maps and by name, so a lookup through any of the three maps finds it.
        for (Object[] a : new Object[][] {{1L, "Cash", 12L}, {3L, "Sharma Stores", 11L}}) {
            LedgerAccount ledger = new LedgerAccount();
            ledger.setId((Long) a[0]);
            ledger.setName((String) a[1]);
            ledger.setGroupId((Long) a[2]);
            cache.getLedgerAccountsById().put(ledger.getId(), ledger);
            cache.getAccountsById().put(ledger.getId(), ledger);
            cache.getLedgerAccountsByName().put(ledger.getName(), ledger);
        }
        // Options for category "R", the same code as the receipt's voucher type, with format 17,
        // added to the cache's order options.
        DocumentOptions receipts = new DocumentOptions();
        receipts.setCategoryCode("R");
        receipts.setFormat(17);
        cache.getOrders().add(receipts);
    }

    /** The statement of Sharma Stores with receipt 1 (Cash, 500), the receipt's row selected. */
    private static AccountStatement statement(String particularsAfter) throws Exception {
        TdsEntry receipt = new TdsEntry();
        receipt.setDate(java.sql.Date.valueOf("2026-12-05"));
        receipt.setVoucherType("R");
        receipt.setVoucherNumber(1L);
        receipt.setAccountId(3L);
        receipt.setParticulars("Cash");
        set(receipt, "oldName", particularsAfter);
        receipt.setDebit(BigDecimal.ZERO);
        receipt.setCredit(new BigDecimal("500"));
        Vector rows = new Vector();
        rows.add(receipt);
        // The statement reply for account 3 with an opening balance of 1500 and the single
        // receipt. The window's report type is set before the response so the response is rendered
        // as an account statement.
        ItemRateResponse reply = new ItemRateResponse();
        set(reply, "requestType", "A");
        set(reply, "accountId", 3L);
        set(reply, "openingBalance", new BigDecimal("1500"));
        set(reply, "entries", rows);
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-14"));
        AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
        window.setReportType("Account Statement");
        window.setResponse(reply);
        // Row 1 is selected, not row 0: the reply holds one entry, yet the receipt is read back
        // from row 1, so the statement puts another row before it.
        window.getTable().getJTable().setRowSelectionInterval(1, 1);
        return (AccountStatement) window.getTable().getDataSource();
    }

    @Test(timeout = 60000)
    public void printOnTheReceiptRowPrintsTheReceiptTheServerSends() throws Exception {
        // invokeAndWait runs the command on the event thread; checked exceptions are wrapped
        // because the Runnable cannot throw them, and invokeAndWait rethrows the failure to the
        // test thread.
        EventQueue.invokeAndWait(() -> {
            try {
                statement(null).printVouchers();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        MultiFlagRequest asked = sent(out, MultiFlagRequest.class);
        assertEquals("VOUCHER_FOR_PRINT", asked.getRequestKey());
        // The request carries a Vector of PrintRequest. The first one must name voucher type R,
        // serial 1: the selected receipt.
        PrintRequest voucher = (PrintRequest) ((Vector) get(asked, "requests")).get(0);
        assertEquals("R", voucher.getVoucherType());
        assertEquals(1L, get(voucher, "serialNo"));

        // The answer is receipt 1 with Cash (id 1) as the header account and one line of 500 for
        // the party (id 3). printRequest true marks it as an answer to be printed.
        VoucherEntry line = new VoucherEntry();
        line.setAccountId(3L);
        line.setAmount(new BigDecimal("500"));
        Vector entries = new Vector();
        entries.add(line);
        VoucherMessage answer = new VoucherMessage();
        answer.setModuleName("FIN");
        answer.setVoucherType("R");
        set(answer, "voucherNo", 1L);
        set(answer, "date", java.sql.Date.valueOf("2026-12-05"));
        set(answer, "accountId", 1L);
        set(answer, "entries", entries);
        set(answer, "printRequest", true);
        // Queued with invokeLater so the test thread is free to poll for the viewer itself; the 60
        // second timeout bounds that wait.
        EventQueue.invokeLater(() -> AppContext.getInstance().handleResponse(answer));

        assertNotNull("the receipt print is shown", waitForViewer());
        String text = viewerText();
        // The printed text must show the voucher number and a line joining the party name and 500
        // with a pipe.
        assertTrue(text, text.contains("No. 1") && text.contains("Sharma Stores|500"));
    }

    @Test(timeout = 60000)
    public void modifyRemarksSendsTheRowsNewRemarksWhichTheNextStatementShows() throws Exception {
        EventQueue.invokeAndWait(() -> {
            try {
                AccountStatement.changeVoucherRemarks(statement(null));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Runs after the first task has returned. It types the remarks into each showing
        // ModifyValueDialog and clicks OK.
        EventQueue.invokeAndWait(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof ModifyValueDialog && w.isShowing()) {
                    ((ModifyValueDialog) w).getValueField().setText("Paid at counter");
                    button(w, "OK").doClick();
                }
            }
        });
        // The remarks change is sent as a MultiFlagRequest with modify type ChangeVoucRemarks, the
        // typed text and the selected row's TdsEntry, voucher 1.
        MultiFlagRequest asked = sent(out, MultiFlagRequest.class);
        assertEquals("ChangeVoucRemarks", get(asked, "modifyType"));
        assertEquals("Paid at counter", get(asked, "valueText"));
        assertEquals(1L, ((TdsEntry) asked.getItems().get(0)).getVoucherNumber());

        // One-element array so the lambda can hand the rebuilt statement back to the test thread.
        AccountStatement[] refreshed = new AccountStatement[1];
        EventQueue.invokeAndWait(() -> {
            try {
                refreshed[0] = statement("Paid at counter");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("Cash Paid at counter", refreshed[0].getValueAt(1, 2));
    }
}
