/*
 * Drives the receipt form's ReceiptVoucherPanel directly on the event thread, reaching it through
 * the private voucherPanel field of Fin_ReceiptTopComponent. Each test configures the shared
 * ClientDataCache singleton with a branch, mode A and the date format, then registers ledger
 * accounts through account. The first test uses wire to capture what the client sends, and sent
 * decodes the VoucherMessage from it. It then hands a ServerResponse to AppContext and checks the
 * recent entries. The second test goes through a cheque-number message dialog before resubmitting.
 * The third books a LIFO auto adjustment against two open bills. The cache and the form window are
 * shared, so the later two tests clear panel.entries before and after use.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.DataRecord;
import com.as.common.VoucherParty;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.VoucherMessage;
import com.as.finance.AppContext;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JDialog;

import org.junit.Test;

/**
 * A receipt with two lines, submitted on the receipt form, goes to the server as a voucher of type R
 * into the cash account; the server's save answer (ServerResponse 22 with its number) puts the two
 * lines with that number in the form's recent entries (needs a display).
 */
public class ReceiptVoucherSaveTest {

    /**
     * Puts the account in both the by-id and the by-name map of the singleton cache. Lookups by a
     * typed name, such as the receiptModeField value, and by a stored id both find it.
     */
    private static LedgerAccount account(long id, String name, long groupId) {
        LedgerAccount a = new LedgerAccount();
        a.setId(id);
        a.setName(name);
        a.setGroupId(groupId);
        ClientDataCache.getInstance().getLedgerAccountsById().put(id, a);
        ClientDataCache.getInstance().getLedgerAccountsByName().put(name, a);
        return a;
    }

    /**
     * Builds a credit ("C") line for the party. The amount is parsed from a string, so "500.00"
     * keeps its two decimal places.
     */
    private static VoucherParty line(LedgerAccount party, String amount) {
        VoucherParty line = new VoucherParty();
        line.setAccountId(party.getId());
        line.setAccountName(party.getName());
        line.setAmount(new BigDecimal(amount));
        line.setDrCr("C");
        return line;
    }

    @Test(timeout = 60000)
    public void submittedReceiptIsSavedAndListed() throws Exception {
        // Set before any window is made. netbeans.user gets a fresh temporary directory on each
        // run, so stored user settings do not carry over.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        // wire is called before anything is sent, so the submitted voucher lands in out for sent
        // to read.
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        cache.getMenuState().initDateFormat();
        set(cache, "financialYear", new com.as.common.FinancialYear(1L, // the year the login opens
                java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), "2026-27", true));
        // Cash gets id 101, the ledger id the sent voucher must carry because receiptModeField is
        // set to "Cash". Both parties sit in group 11.
        account(101L, "Cash", 12L);
        LedgerAccount sharma = account(103L, "Sharma Stores", 11L);
        LedgerAccount mehta = account(104L, "Mehta & Sons", 11L);

        Fin_ReceiptTopComponent[] window = new Fin_ReceiptTopComponent[1];
        // invokeAndWait returns only after submitVoucher has run, so the message is already in out
        // when sent reads it.
        EventQueue.invokeAndWait(() -> {
            window[0] = Fin_ReceiptTopComponent.findInstance();
            ReceiptVoucherPanel panel = panel(window[0]);
            panel.dateField.setDate(java.sql.Date.valueOf("2026-12-13"));
            panel.receiptModeField.setValue("Cash");
            panel.entries.add(line(sharma, "500.00"));
            panel.entries.add(line(mehta, "300.00"));
            panel.submitVoucher();
        });

        VoucherMessage sent = sent(out, VoucherMessage.class);
        assertNotNull("the receipt reaches the server", sent);
        assertEquals("R", sent.getVoucherType());
        assertEquals(101L, sent.getLedgerId());
        assertNotNull(sent.getDate());
        // Both lines travel in the voucher's entries, in the order they were added.
        assertEquals(2, sent.getEntries().size());

        // the server's answer: the voucher kept under its new number
        ServerResponse saved = new ServerResponse();
        // The entry type is copied from the sent voucher, so the answer refers to type R.
        saved.setModuleName("FIN");
        set(saved, "response_id", 22);
        set(saved, "originalClient", true);
        saved.setEntryType(sent.getVoucherType());
        set(saved, "voucherNo", 7L);
        set(saved, "voucherItems", new Vector()); // a reply's unset lists come empty
        // Handled on the event thread, as an incoming reply would be.
        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(saved));

        Vector recent = panel(window[0]).recentEntries;
        // One recent entry per submitted line, the first party first, and each carries the voucher
        // number 7 from the answer.
        assertEquals(2, recent.size());
        assertEquals("Sharma Stores", ((DataRecord) recent.get(0)).getAccountName());
        assertEquals(7L, ((DataRecord) recent.get(1)).getVoucherNumber());
    }

    /**
     * Foreign currency at rate 2: a receipt whose first submit stops at its missing cheque number is sent, once the
     * number is given and it is submitted again, with its amount converted once.
     */
    @Test(timeout = 60000)
    public void resubmittedForeignReceiptIsConvertedOnce() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        // Foreign currency is on at an exchange rate of 2, and a cheque book is required.
        CompanyInfo settings = new CompanyInfo();
        set(settings, "foreignCurrencyEnabled", true);
        set(settings, "exchangeRate", new BigDecimal("2"));
        set(settings, "chequeBookRequired", true);
        set(branch, "settings", settings);
        cache.configure(branch);
        set(cache, "mode", "A");
        cache.getMenuState().initDateFormat();
        set(cache, "financialYear", new com.as.common.FinancialYear(1L,
                java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), "2026-27", true));
        account(102L, "HDFC Bank", 14L);
        // This same line object is edited later; setting its cheque number changes the entry
        // already in the form.
        VoucherParty row = line(account(103L, "Sharma Stores", 11L), "500.00");

        Fin_ReceiptTopComponent[] window = new Fin_ReceiptTopComponent[1];
        // Posted with invokeLater so this thread can find the message dialog that the first submit
        // shows and dispose of it.
        EventQueue.invokeLater(() -> {
            window[0] = Fin_ReceiptTopComponent.findInstance();
            ReceiptVoucherPanel panel = panel(window[0]);
            // The form window is shared, so lines left by an earlier test are removed first.
            panel.entries.clear();
            panel.dateField.setDate(java.sql.Date.valueOf("2026-12-13"));
            panel.receiptModeField.setValue("HDFC Bank");
            panel.entries.add(row);
            panel.submitVoucher(); // stops at the missing cheque number
        });
        JDialog shown = shownMessageDialog();
        assertNotNull("the missing cheque number is told", shown);
        EventQueue.invokeAndWait(shown::dispose);
        EventQueue.invokeAndWait(() -> {
            // The cheque number is set on the row that is already in entries, so the second submit
            // carries it.
            row.setChequeNo("000123");
            panel(window[0]).submitVoucher();
            // Cleared after the submit so later tests find the form empty.
            panel(window[0]).entries.clear();
        });

        VoucherMessage sent = sent(out, VoucherMessage.class);
        assertNotNull("the receipt reaches the server", sent);
        // 500.00 divided by the rate 2 gives 250.00; dividing twice would give 125.00.
        assertEquals(new BigDecimal("250.00"), ((VoucherParty) sent.getEntries().get(0)).getAmount());
    }

    /** Auto Adjust by LIFO: 300 received from a party with open bills of 200 and 500 is booked as 300 against the later bill. */
    @Test(timeout = 60000)
    public void autoAdjustByLifoBooksTheReceivedAmount() throws Exception {
        // No Server.IP here; wire is still called, but its stream is not read.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        wire();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new CompanyInfo());
        set(branch, "adjustmentMethod", "LIFO");
        cache.configure(branch);
        set(cache, "mode", "A");
        cache.getMenuState().initDateFormat();
        LedgerAccount sharma = account(103L, "Sharma Stores", 11L);
        // Also listed in the cache's account records, beside the two maps that account fills.
        cache.getAccountRecords().add(sharma);
        com.as.common.messages.InvoiceListMessage bills = new com.as.common.messages.InvoiceListMessage();
        bills.mode = "R";
        bills.invoices = new Vector();
        // Two bills of type S: number 1 (invoice id 11) for 200.00 and number 2 (invoice id 12)
        // for 500.00, in a reply of mode R.
        for (long no = 1; no <= 2; no++) {
            com.as.common.InvoiceAdjustment bill = new com.as.common.InvoiceAdjustment();
            bill.invoiceId = 10 + no;
            bill.invoiceNo = no;
            bill.type = "S";
            bill.amount = new BigDecimal(no == 1 ? "200.00" : "500.00");
            bills.invoices.add(bill);
        }

        VoucherParty[] booked = new VoucherParty[1];
        EventQueue.invokeAndWait(() -> {
            ReceiptVoucherPanel panel = panel(Fin_ReceiptTopComponent.findInstance());
            try {
                panel.entries.clear();
                panel.resetAccountFields();
                panel.byAccountField.setValue("Sharma Stores");
                panel.loadSelectedAccount();
                // The bills are loaded after the account is selected and loaded.
                panel.loadInvoiceAdjustments(bills);
                panel.invoiceField.setValue("Auto Adjust");
                panel.amountField.setText("300.00");
                panel.addEntry();
                // Captured inside the lambda, before entries is cleared; it stays null unless
                // exactly one line was booked.
                booked[0] = panel.entries.size() == 1 ? (VoucherParty) panel.entries.get(0) : null;
                panel.entries.clear();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        assertNotNull("one line is booked", booked[0]);
        // LIFO takes the later bill first. Bill 2 (id 12) holds 500.00, which covers all 300.00,
        // so one line against id 12 results.
        assertEquals(12L, booked[0].getInvoiceId());
        // Compared with compareTo, so a different scale such as 300 against 300.00 still counts as
        // equal.
        assertEquals(0, new BigDecimal("300.00").compareTo(booked[0].getAmount()));
    }

    /**
     * Reads the private voucherPanel field and wraps checked exceptions, so it can be called
     * inside event-thread lambdas.
     */
    private static ReceiptVoucherPanel panel(Fin_ReceiptTopComponent window) {
        try {
            return (ReceiptVoucherPanel) get(window, "voucherPanel");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
