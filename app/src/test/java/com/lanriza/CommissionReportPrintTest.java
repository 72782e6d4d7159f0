/*
 * Prints the agent commission report for one invoice line and checks the computed commission in
 * the page text of the shown viewer. Each test registers the agent ledger, a slab ledger and an
 * item whose primary item and rate slab point at that ledger. It then puts a commission rate entry
 * with the same account and group into the application cache and runs printCommissionReport on the
 * Swing event thread. One test uses a percentage rate, the other a fixed amount per unit. Windows
 * are disposed after each test so that the next test finds its own viewer.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.findPrint;
import static com.as.report.PrintTestSupport.pageText;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.InvoiceLine;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.RateEntry;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The agent commission report: SalePrintReport.printCommissionReport finds the item's rate slab and
 * takes the commission rate of that slab from the GET_COMMISSION_RATE rates (2% of 10 x 100 = 20.00).
 */
public class CommissionReportPrintTest {

    @After
    public void closeWindows() throws Exception {
        disposeWindows();
    }

    @Test
    public void agentCommissionIsPrinted() throws Exception {
        ClientDataCache cache = company("Acme Traders", "INR");
        LedgerAccount party = new LedgerAccount();
        party.setId(11L);
        party.setName("Sharma Traders");
        set(party, "contact", new ContactPerson());
        LedgerAccount agent = new LedgerAccount();
        agent.setId(21L);
        agent.setName("Mohan Agent");
        LedgerAccount slabLedger = new LedgerAccount(); // the primary item's slab base amount
        set(slabLedger, "rate", new BigDecimal("50"));
        for (LedgerAccount a : new LedgerAccount[] {party, agent}) {
            cache.getAccountsById().put(a.getId(), a);
            cache.getLedgerAccountsById().put(a.getId(), a);
        }
        // The slab ledger is stored only in the ledger-accounts map, under id 5, the id that the
        // item's primary item and both rate entries refer to.
        cache.getLedgerAccountsById().put(5L, slabLedger);

        // The item's rate slab names account 5 and group 3; the commission entry below carries the
        // same pair.
        RateEntry slab = new RateEntry();
        set(slab, "accountId", 5L);
        set(slab, "groupId", 3L);
        set(slab, "rate", BigDecimal.ONE);
        Vector rates = new Vector();
        rates.add(slab);
        Item item = new Item();
        item.setId(7L);
        item.setName("Steel Bolt");
        set(item, "unitName", "Pcs");
        set(item, "primaryItemId", 5L);
        set(item, "rates", rates);
        cache.getItemsById().put(7L, item);
        cache.getItems().add(item);

        // A 2 percent commission: 10 pieces at 100 make 1000.00, and 2% of that is 20.00, the two
        // figures the report must show.
        RateEntry commission = new RateEntry();
        set(commission, "accountId", 5L);
        set(commission, "groupId", 3L);
        set(commission, "percentage", new BigDecimal("2"));
        Vector commissions = new Vector();
        commissions.add(commission);
        // The commission rates reach the report only through the application cache; they are not
        // passed to it.
        AppCache2.getInstance().setCommissionRates(commissions);

        InvoiceLine line = new InvoiceLine();
        line.setItemId(7L);
        line.setAccountId(11L);
        line.setAgentId(21L);
        line.setDate(Date.valueOf("2026-03-05"));
        line.setQuantity(new BigDecimal("10"));
        line.setRate(new BigDecimal("100"));
        Vector rows = new Vector();
        rows.add(line);

        SalePrintReport report = new SalePrintReport(rows, null, "AccountSale");
        report.setReportTitle("Agent Commission");
        SwingUtilities.invokeAndWait(report::printCommissionReport);

        ReportViewer viewer = shownViewer();
        assertNotNull("the commission report opens in the report viewer", viewer);
        String text = pageText(findPrint(viewer));
        // The item label is expected to carry the percentage in brackets after the item name.
        for (String s : new String[] {"Mohan Agent", "Steel Bolt ( 2% )", "1000.00", "20.00"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
    }

    @Test
    public void perUnitCommissionIsQuantityTimesAmount() throws Exception {
        ClientDataCache cache = company("Acme Traders", "INR");
        LedgerAccount agent = new LedgerAccount();
        agent.setId(21L);
        agent.setName("Mohan Agent");
        cache.getAccountsById().put(21L, agent);
        cache.getLedgerAccountsById().put(21L, agent);
        LedgerAccount slabLedger = new LedgerAccount();
        set(slabLedger, "rate", new BigDecimal("50"));
        cache.getLedgerAccountsById().put(5L, slabLedger);
        // This slab carries no rate; the commission entry still names the same account 5 and group
        // 3.
        RateEntry slab = new RateEntry();
        set(slab, "accountId", 5L);
        set(slab, "groupId", 3L);
        Vector rates = new Vector();
        rates.add(slab);
        Item item = new Item();
        item.setId(7L);
        item.setName("Steel Bolt");
        set(item, "primaryItemId", 5L);
        set(item, "rates", rates);
        cache.getItemsById().put(7L, item);
        cache.getItems().add(item);
        RateEntry commission = new RateEntry(); // 3 per piece, no percentage
        set(commission, "accountId", 5L);
        set(commission, "groupId", 3L);
        set(commission, "amountPerUnit", new BigDecimal("3"));
        Vector commissions = new Vector();
        commissions.add(commission);
        AppCache2.getInstance().setCommissionRates(commissions);

        // This line has an agent but no party and no date.
        InvoiceLine line = new InvoiceLine();
        line.setItemId(7L);
        line.setAgentId(21L);
        line.setQuantity(new BigDecimal("10"));
        line.setRate(new BigDecimal("100"));
        Vector rows = new Vector();
        rows.add(line);
        SalePrintReport report = new SalePrintReport(rows, null, "AccountSale");
        report.setReportTitle("Agent Commission");
        SwingUtilities.invokeAndWait(report::printCommissionReport);

        String text = pageText(findPrint(shownViewer()));
        // Ten pieces at 3 per piece give 30.00. A figure of 3000.00 would be the 3 multiplied by
        // the line value of 1000, and it must not show.
        assertTrue("10 pcs at 3 per piece in " + text, text.contains("30.00") && !text.contains("3000.00"));
    }
}
