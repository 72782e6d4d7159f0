/*
 * Drives the Day Book on the client: the Day Book action runs on the Swing thread and the request
 * it writes is captured and checked. A hand-built DBRes reply holding two sides of one receipt is
 * then dispatched through the company cache, and the opened window's controller is read cell by
 * cell. The reply reuses the captured request's from and to dates, so the request must be sent
 * before the reply is built.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.DataRecord;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.finance.action.DayBookAction;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Books > Day Book asks the day's vouchers (request type D); the reply (DBRes) opens the Day Book, whose controller
 * lists each voucher side with its ledger as particulars, and whose Refresh asks again for the period shown.
 */
public class DayBookReplyTest {

    /**
     * Registers a ledger and its group in the group, ledger-account and account maps, so the Day
     * Book can resolve both the ledger's name and its group's name from a side's account id.
     */
    private static void ledger(ClientDataCache cache, long id, String name, long groupId, String groupName) throws Exception {
        ItemBalance group = new ItemBalance();
        set(group, "id", groupId);
        set(group, "name", groupName);
        set(group, "groupName", groupName);
        cache.getGroupsById().put(groupId, group);
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(id);
        ledger.setName(name);
        ledger.setGroupId(groupId);
        cache.getLedgerAccountsById().put(id, ledger);
        cache.getAccountsById().put(id, ledger);
    }

    /**
     * Builds one side of receipt voucher 1. The sides of a test differ only in account and
     * amounts, so together they form a single voucher.
     */
    private static DataRecord side(long accountId, String debit, String credit) throws Exception {
        DataRecord r = new DataRecord();
        r.setAccountId(accountId);
        set(r, "voucherType", "R");
        set(r, "voucherNo", 1);
        set(r, "voucherId", 1L);
        set(r, "date", java.sql.Date.valueOf("2026-12-15"));
        set(r, "debit", new BigDecimal(debit));
        set(r, "credit", new BigDecimal(credit));
        return r;
    }

    @Test(timeout = 60000)
    public void theDayBookListsTheRepliedVouchers() throws Exception {
        // Points the platform's user directory at a fresh temporary folder, so each run starts
        // without settings left by an earlier one.
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        final ClientDataCache cache = company("Acme Traders", "INR");
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
        ledger(cache, 101L, "Cash", 12L, "Cash-in-hand");
        ledger(cache, 104L, "Mehta & Sons", 11L, "Sundry Debtors");

        // From here on, what the client writes to the server lands in out and is read back from it
        // below.
        java.io.ByteArrayOutputStream out = wire();
        SwingUtilities.invokeAndWait(() -> SystemAction.get(DayBookAction.class).performAction());
        AttribRelRequest asked = sent(out, AttribRelRequest.class);
        assertEquals("D", asked.getRequestType());

        // a receipt of 300 from Mehta & Sons into cash
        Vector entries = new Vector();
        entries.add(side(101L, "300", "0"));
        entries.add(side(104L, "0", "300"));
        final ItemRateResponse reply = new ItemRateResponse();
        reply.setModuleName("FIN");
        set(reply, "requestType", "DBRes");
        set(reply, "oldName", "");
        set(reply, "fromDate", asked.getFromDate());
        set(reply, "toDate", asked.getToDate());
        set(reply, "entries", entries);
        // The reply echoes the requested period and is dispatched on the Swing thread, where it
        // opens the window named Day Book.
        SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Day Book");
        DayBookController book = (DayBookController) window.getReportModel();
        assertEquals(2, window.getTable().getRows().size());
        // Row 0 is the cash side: column 3 holds the ledger's name and column 2 its group's name,
        // both found through ledger id 101 seeded above.
        assertEquals("Cash", book.getValueAt(0, 3));
        assertEquals("Cash-in-hand", book.getValueAt(0, 2));
        assertEquals(null, book.getValueAt(0, 9)); // the ledger's description, looked up by the row's ledger id
        assertEquals("Mehta & Sons", book.getValueAt(1, 3));
        // Row 1 is the debtor's side, whose credit of 300 sits in column 8. compareTo is used
        // because BigDecimal equals would also compare scale.
        assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) book.getValueAt(1, 8)));

        // its Refresh asks again for the period and filter of the reply it shows
        out.reset();
        // out was cleared first, so the request read after Refresh is the new one and not the
        // first Day Book request.
        SwingUtilities.invokeAndWait(() -> book.refreshTable());
        AttribRelRequest again = sent(out, AttribRelRequest.class);
        assertEquals("D", again.getRequestType());
        // The repeated request keeps the period of the reply on show, here the from date of the
        // first request.
        assertEquals(asked.getFromDate(), again.getFromDate());
    }

    @Test(timeout = 60000)
    public void aSideOfALedgerTheClientDoesNotHoldShowsNoDescriptionOrCity() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        final ClientDataCache cache = company("Acme Traders", "INR");
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
        ledger(cache, 101L, "Cash", 12L, "Cash-in-hand");

        java.io.ByteArrayOutputStream out = wire();
        SwingUtilities.invokeAndWait(() -> SystemAction.get(DayBookAction.class).performAction());
        AttribRelRequest asked = sent(out, AttribRelRequest.class);

        // a receipt of 300 into cash from ledger 999, which this client does not hold
        Vector entries = new Vector();
        entries.add(side(101L, "300", "0"));
        // Ledger 999 is put into none of the cache maps, so this side has no ledger to resolve.
        entries.add(side(999L, "0", "300"));
        final ItemRateResponse reply = new ItemRateResponse();
        reply.setModuleName("FIN");
        set(reply, "requestType", "DBRes");
        set(reply, "oldName", "");
        set(reply, "fromDate", asked.getFromDate());
        set(reply, "toDate", asked.getToDate());
        set(reply, "entries", entries);
        SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Day Book");
        DayBookController book = (DayBookController) window.getReportModel();
        assertEquals(2, window.getTable().getRows().size());
        // An unknown ledger is shown as its id between asterisks. Its description and city read as
        // empty strings, unlike the null description of the known ledger in the first test.
        assertEquals("*** 999 ***", book.getValueAt(1, 3));
        assertEquals("", book.getValueAt(1, 9)); // description
        assertEquals("", book.getValueAt(1, 10)); // city
    }
}
