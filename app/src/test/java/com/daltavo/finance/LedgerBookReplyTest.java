/*
 * Checks the ledger book printout. Two entries for two cached ledgers are sent as an LB_EXCLUDE
 * report reply to the finance message handler on the event thread. The viewer's text must then
 * hold both names, both amounts and an Opening Balance heading.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.LedgerEntry2;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The ledger book's reply (LB_EXCLUDE) prints its ledgers' entries through 039's LedgerBookReport: the viewer shows each ledger with its amounts (needs a display). */
public class LedgerBookReplyTest {

    /**
     * Caches the ledger under its id and returns an entry whose party and account are both that
     * ledger, with the given debit and credit.
     */
    private static LedgerEntry2 entry(ClientDataCache cache, long id, String name, String debit, String credit) throws Exception {
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(id);
        ledger.setName(name);
        cache.getAccountsById().put(id, ledger);
        LedgerEntry2 e = new LedgerEntry2();
        set(e, "partyId", id);
        set(e, "accountId", id);
        set(e, "debit", new BigDecimal(debit));
        set(e, "credit", new BigDecimal(credit));
        return e;
    }

    @Test
    public void theReplyPrintsTheLedgerBook() throws Exception {
        // A fresh temporary user directory keeps the run apart from settings of earlier runs.
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = company("Acme Traders", "INR");
        cache.getMenuState().initDateFormat();
        Vector<LedgerEntry2> book = new Vector<LedgerEntry2>();
        book.add(entry(cache, 103L, "Sharma Stores", "1500", "0"));
        book.add(entry(cache, 105L, "Kumar Supplies", "0", "740"));
        // The reply carries a list of books, each a list of entries; here one book holds both
        // ledgers.
        Vector<Vector<LedgerEntry2>> books = new Vector<Vector<LedgerEntry2>>();
        books.add(book);
        final ItemRateResponse reply = new ItemRateResponse();
        reply.setReportType("LB_EXCLUDE");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-13"));
        set(reply, "ledgerEntries", books);

        SwingUtilities.invokeAndWait(() -> FinanceMessageHandler2.getInstance().handleReportResponse(reply));

        String shown = viewerText();
        // Opening Balance must show even though no entry gives an opening amount.
        for (String text : new String[] {"Sharma Stores", "Kumar Supplies", "1500", "740", "Opening Balance"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }
}
