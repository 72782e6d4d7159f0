/*
 * Checks the group comparison report against four balance rows. The reply is dispatched on the
 * event thread, the report in the named window is read cell by cell, and its first menu action is
 * run to preview the print. The helpers seed the cache with ledgers whose groups are flagged to
 * include opening balances, and build single balance rows keyed by account and entry type.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.LedgerBalance;
import com.as.common.messages.GroupComparisonRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The group balance's reply (MIS > Comparison Group Balance: the balances as a GroupComparisonRequest shown on screen)
 * fills the "Group Comparison Report" window, each account's opening, debit and credit rows merged into one row;
 * its Print previews 039's GroupBalanceDetail with the ledgers' names (needs a display).
 */
public class GroupBalanceReplyTest {

    /**
     * Stores the ledger in both the ledger-account and account maps, with its group marked as
     * including opening balances.
     */
    private static void ledger(ClientDataCache cache, long id, String name, long groupId, String groupName) throws Exception {
        ItemBalance group = new ItemBalance();
        set(group, "id", groupId);
        set(group, "name", groupName);
        group.setIncludesOpening(true);
        cache.getGroupsById().put(groupId, group);
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(id);
        ledger.setName(name);
        ledger.setGroupId(groupId);
        set(ledger, "agentId", 0L); // no agent, as the company's ledgers come
        cache.getLedgerAccountsById().put(id, ledger);
        cache.getAccountsById().put(id, ledger);
    }

    /**
     * Builds one balance row whose entry type O, D or C marks an opening, debit or credit amount.
     */
    private static LedgerBalance row(long accountId, String entryType, String amount) throws Exception {
        LedgerBalance b = new LedgerBalance();
        set(b, "accountId", accountId);
        set(b, "entryType", entryType);
        set(b, "amount", new BigDecimal(amount));
        return b;
    }

    @Test
    public void theReplyFillsTheGroupBalanceAndPrintsIt() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        final ClientDataCache cache = company("Acme Traders", "INR");
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
        ledger(cache, 101L, "Cash", 12L, "Cash-in-hand");
        ledger(cache, 103L, "Sharma Stores", 11L, "Sundry Debtors");
        // a receipt of 500 from Sharma Stores and a payment of 200, both in cash, on an opening of 1000
        Vector rows = new Vector();
        rows.add(row(101L, "O", "1000"));
        rows.add(row(101L, "D", "500"));
        rows.add(row(103L, "C", "500"));
        rows.add(row(101L, "C", "200"));
        final GroupComparisonRequest reply = new GroupComparisonRequest();
        reply.setModuleName("FIN");
        set(reply, "onScreen", true);
        set(reply, "balances", rows);
        set(reply, "data", rows);
        set(reply, "fromDate", java.sql.Date.valueOf("2026-12-01"));
        set(reply, "toDate", java.sql.Date.valueOf("2026-12-13"));

        // The same rows are given as both balances and data. Dispatching on the event thread opens
        // the report window.
        SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Group Comparison Report");
        final GroupBalanceReport report = (GroupBalanceReport) window.getTable().getDataSource();
        // Four input rows become two table rows, one per account.
        assertEquals(2, window.getTable().getRows().size());
        // The two accounts may appear in either order, so the cash row's index is found first and
        // the other row is 1 minus it.
        int cash = "Cash".equals(report.getValueAt(0, 2)) ? 0 : 1;
        assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) report.getValueAt(cash, 7)));
        assertEquals(0, new BigDecimal("200").compareTo((BigDecimal) report.getValueAt(cash, 8)));
        // Cash closes at 1300, which is opening 1000 plus debit 500 minus credit 200. The debtor,
        // with only a credit of 500, closes at -500.
        assertEquals(0, new BigDecimal("1300").compareTo((BigDecimal) report.getValueAt(cash, 9)));
        assertEquals(0, new BigDecimal("-500").compareTo((BigDecimal) report.getValueAt(1 - cash, 9)));

        // Runs menu action 0 and expects the viewer's text to name both ledgers.
        SwingUtilities.invokeAndWait(() -> report.runMenuAction(0));

        String shown = viewerText();
        assertTrue(shown, shown.contains("Cash") && shown.contains("Sharma Stores"));
    }
}
