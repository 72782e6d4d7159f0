/*
 * Runs a two-line cash payment through the payment form and back again. The test builds a company
 * cache with a financial year, two account groups, three ledgers and a payment book. It fills and
 * submits the form on the event thread, then reads the VoucherMessage it sent from the captured
 * wire. It answers with a save response that carries that message as payload, waits for the report
 * viewer, checks the printed page text and finally reads the form's savedEntries. Helpers register
 * ledgers, build debit lines and reach private fields by reflection.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.findPrint;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.pageText;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.waitForViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.RequestFactory;
import com.as.common.DataRecord;
import com.as.common.VoucherEntry;
import com.as.common.VoucherParty;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.VoucherMessage;
import com.as.report.ReportViewer;
import com.daltavo.finance.Fin_PaymentTopComponent;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * A payment of two lines submitted on the payment form goes to the server as a "P" voucher from the
 * cash ledger; the server's save answer (ServerResponse 22, the voucher as its payload) opens the
 * voucher's print in the payment book's format with both lines, and lists the lines in the form's
 * recent entries (needs a display).
 */
public class PaymentVoucherSaveTest {

    /**
     * Registers the ledger in two id-keyed maps, the name-keyed map and the record list, so
     * lookups by id or by name both find it; every ledger gets a balance of 10000.
     */
    private static LedgerAccount account(ClientDataCache cache, long id, String name, long groupId) {
        LedgerAccount a = new LedgerAccount();
        a.setId(id);
        a.setName(name);
        a.setGroupId(groupId);
        a.setBalance(new BigDecimal("10000"));
        cache.getAccountsById().put(id, a);
        cache.getLedgerAccountsById().put(id, a);
        cache.getLedgerAccountsByName().put(name, a);
        cache.getAccountRecords().add(a);
        return a;
    }

    private static VoucherParty line(LedgerAccount party, String amount) {
        VoucherParty line = new VoucherParty();
        // Each line is a debit. Parsing the amount from a string keeps its scale, so "500.00"
        // stays two decimals, the form the print check looks for.
        line.setEntryType("D");
        line.setLedgerId(party.getId());
        line.setAccountName(party.getName());
        line.setAmount(new BigDecimal(amount));
        return line;
    }

    @Test(timeout = 120000)
    public void savedPaymentPrintsBothLinesAndIsListed() throws Exception {
        userDir();
        ClientDataCache cache = company("Acme Traders", "INR");
        ByteArrayOutputStream out = wire();
        cache.getMenuState().initDateFormat();
        set(cache, "financialYear", new com.as.common.FinancialYear(1L,
                java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), "2026-27", true));
        set(cache, "startDate", new java.util.Date(java.sql.Date.valueOf("2026-12-13").getTime())); // the login date
        // Each inner array holds one group id: 12 is named as the cash group and any other id
        // (here 7) as the creditors group, whose name is one of the strings the print must
        // contain.
        for (long[] g : new long[][] {{12L}, {7L}}) {
            AccountGroup group = new AccountGroup();
            group.setId(g[0]);
            group.setName(g[0] == 12L ? "Cash-in-hand" : "Sundry Creditors");
            cache.getAccountGroups().add(group);
        }
        // Cash sits in group 12 with balance type D; the two parties both sit in group 7.
        LedgerAccount cash = account(cache, 101L, "Cash", 12L);
        set(cash, "balanceType", "D");
        LedgerAccount kumar = account(cache, 105L, "Kumar Supplies", 7L);
        LedgerAccount rao = account(cache, 106L, "Rao Traders", 7L);
        // the company's payment book as the login brings it: preview without asking, detail layout
        VoucherEntry book = new VoucherEntry();
        set(book, "id", 1L);
        set(book, "bookType", "P");
        set(book, "typeCode", "P");
        set(book, "printOption", 2);
        book.setPrintFormat(19);
        cache.getBookList().add(book);
        Vector options = new Vector();
        options.add(RequestFactory.toDocumentOptions(book));
        cache.addOrders(options);

        // A one-element array lets the lambda hand the panel back out, since captured locals must
        // be effectively final.
        PaymentPanel[] form = new PaymentPanel[1];
        EventQueue.invokeAndWait(() -> {
            Fin_PaymentTopComponent window = Fin_PaymentTopComponent.findInstance();
            window.open();
            form[0] = panel(window);
            ((com.as.client.asui.common.DateField) field(form[0], "dateField")).setDate(java.sql.Date.valueOf("2026-12-13"));
            // With the cash ledger as the combo's only source, setValue("Cash") selects it, and
            // that is where the 101 ledger id asserted below comes from.
            form[0].byAccountCombo.setSource(new Vector<>(java.util.Arrays.asList(cash)));
            form[0].byAccountCombo.setValue("Cash");
            form[0].rows.add(line(kumar, "500.00"));
            form[0].rows.add(line(rao, "250.00"));
            // Submit runs after both rows are added; the listener is registered in the same
            // event-thread block, before the response below is handled.
            form[0].submitVoucher();
            // the window system finds the open window by its id; here the test names it as the listener
            AppContext.getInstance().addVoucherCreatedListener("Payment", window);
        });

        // Returns the VoucherMessage written to the wire by the submit, or null if none was
        // written.
        VoucherMessage sent = sent(out, VoucherMessage.class);
        assertNotNull("the payment reaches the server", sent);
        assertEquals("P", sent.getVoucherType());
        assertEquals(101L, sent.getLedgerId());

        // the server's answer: the voucher kept under its new number, the voucher as its payload
        ServerResponse saved = new ServerResponse();
        saved.setModuleName("FIN");
        set(saved, "response_id", 22);
        set(saved, "originalClient", true);
        saved.setEntryType("P");
        set(saved, "voucherNo", 7L);
        set(saved, "payload", sent);
        set(saved, "voucherItems", new Vector());
        // invokeLater leaves this thread free to poll in waitForViewer; invokeAndWait would hold
        // the test until the handling returned.
        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));

        ReportViewer viewer = waitForViewer();
        assertNotNull("the voucher's print opens", viewer);
        String text = pageText(findPrint(viewer));
        // All five strings must appear, and each failure message includes the whole page text.
        for (String s : new String[] {"Kumar Supplies", "Rao Traders", "500.00", "250.00", "Sundry Creditors"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
        // A fixed pause before savedEntries is read from this thread, outside the event thread
        // that fills it.
        Thread.sleep(500);
        Vector listed = (Vector) get(form[0], "savedEntries");
        // One entry per submitted line, in submit order, so index 1 is the second line's account.
        assertEquals(2, listed.size());
        assertEquals("Rao Traders", ((DataRecord) listed.get(1)).getAccountName());
        disposeWindows();
    }

    private static PaymentPanel panel(Fin_PaymentTopComponent window) {
        return (PaymentPanel) field(window, "voucherPanel");
    }

    /**
     * Wraps reflective failures in an unchecked exception so this can be called inside the
     * Runnable given to invokeAndWait, which cannot throw checked exceptions.
     */
    private static Object field(Object owner, String name) {
        try {
            return get(owner, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
