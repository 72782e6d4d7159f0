/*
 * Runs the Trial Balance and Profit And Loss actions end to end on one set of ledger rows. ask()
 * performs an action on the event thread and decodes the GroupBalanceRequest it sent. It answers
 * with a GroupComparisonRequest under the same msg key, dispatched through the cache, and returns
 * the window the cache files under that name. Before asking, the test gives the ClientDataCache a
 * financial year, one final-account group type, three groups and three ledgers. The helpers group,
 * ledger and row fill private fields through set.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.LedgerBalance;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.GroupBalanceRequest;
import com.as.common.messages.GroupComparisonRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerGroupType;
import com.as.finance.action.PAndLAccount;
import com.as.finance.action.TrialBalanceAction;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.CallableSystemAction;
import org.openide.util.actions.SystemAction;

/**
 * Reports > Trial Balance and Profit And Loss ask the ledgers' balances (the group balance of all groups, their
 * window's name as msg key); the reply comes back to each window, which lists each ledger's closing balance
 * (opening plus debits less credits), the profit and loss its gross and net result.
 */
public class TrialBalanceReportTest {

    /**
     * An AccountGroup with the given type id; type 2 is the only one given a LedgerGroupType
     * below, marked finalAccount "T".
     */
    private static void group(Vector groups, long id, String name, long type) throws Exception {
        AccountGroup group = new AccountGroup();
        set(group, "id", id);
        set(group, "groupName", name);
        set(group, "type", type);
        groups.add(group);
    }

    /**
     * The ledger is filed only in the accounts-by-id map; balanceType is "D" or "C".
     */
    private static void ledger(ClientDataCache cache, long id, String name, long groupId, String balanceType) throws Exception {
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(id);
        ledger.setName(name);
        ledger.setGroupId(groupId);
        set(ledger, "balanceType", balanceType);
        cache.getAccountsById().put(id, ledger);
    }

    /**
     * entryType "O" is an opening balance, "D" a debit and "C" a credit of the given amount.
     */
    private static LedgerBalance row(long accountId, String entryType, String amount) throws Exception {
        LedgerBalance b = new LedgerBalance();
        set(b, "accountId", accountId);
        set(b, "entryType", entryType);
        set(b, "amount", new BigDecimal(amount));
        return b;
    }

    private static AsuiReportPanelTopComponent ask(ClientDataCache cache, Class action, String window, Vector rows) throws Exception {
        // A new stream per call, so sent() decodes the request of this action rather than an
        // earlier one.
        java.io.ByteArrayOutputStream out = wire();
        SwingUtilities.invokeAndWait(() -> ((CallableSystemAction) SystemAction.get(action)).performAction());
        // The empty task returns only after the events the action queued before it have run.
        SwingUtilities.invokeAndWait(() -> { });
        GroupBalanceRequest asked = sent(out, GroupBalanceRequest.class);
        assertEquals(window, asked.getMsg_key());
        // Group id 0 asks for every group.
        assertEquals(0L, asked.getGroupId());
        final GroupComparisonRequest reply = new GroupComparisonRequest();
        reply.setModuleName("FIN");
        // The reply takes the request's msg key so the dispatch reaches the window that asked,
        // which getComponent then finds by the same name.
        reply.setMsg_key(asked.getMsg_key());
        set(reply, "onScreen", true);
        set(reply, "data", rows);
        SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(reply));
        return (AsuiReportPanelTopComponent) cache.getComponent(window);
    }

    @Test(timeout = 60000)
    public void theReportsListTheClosingBalancesOfTheReply() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        final ClientDataCache cache = company("Acme Traders", "INR");
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
        set(cache, "financialYear", new com.as.common.FinancialYear(1L, java.sql.Date.valueOf("2026-04-01"),
                java.sql.Date.valueOf("2027-03-31"), null, false));
        // Only type 2 has a final account "T", so group 40 (Sales Accounts) is the trading group;
        // groups 11 and 12 are type 1.
        Vector types = new Vector();
        LedgerGroupType trading = new LedgerGroupType();
        set(trading, "id", 2L);
        set(trading, "finalAccount", "T");
        types.add(trading);
        cache.setLedgerGroupTypes(types);
        Vector groups = new Vector();
        group(groups, 12L, "Cash-in-hand", 1L);
        group(groups, 11L, "Sundry Debtors", 1L);
        group(groups, 40L, "Sales Accounts", 2L);
        cache.setAccountGroups(groups);
        ledger(cache, 101L, "Cash", 12L, "D");
        ledger(cache, 104L, "Mehta & Sons", 11L, "D");
        ledger(cache, 115L, "Sale Book", 40L, "C");
        // Mehta's opening 800 Dr, a sale of 450 to Mehta, a receipt of 300 from Mehta into cash
        Vector rows = new Vector();
        // Closing balances traced: Cash 0 + 300 = 300 Dr; party 104 is 800 + 450 - 300 = 950 Dr;
        // Sale Book 0 with a credit of 450 = 450 Cr.
        rows.add(row(101L, "O", "0"));
        rows.add(row(104L, "O", "800"));
        rows.add(row(115L, "O", "0"));
        rows.add(row(104L, "D", "450"));
        rows.add(row(115L, "C", "450"));
        rows.add(row(101L, "D", "300"));
        rows.add(row(104L, "C", "300"));

        AsuiReportPanelTopComponent trial = ask(cache, TrialBalanceAction.class, "Trial Balance", rows);
        // One row per ledger, with the name in column 1, the debit balance in column 3 and the
        // credit balance in column 4.
        Vector shown = trial.getTable().getRows();
        assertEquals(3, shown.size());
        TrialBalanceReport report = (TrialBalanceReport) trial.getTable().getDataSource();
        assertEquals("Cash", report.getValueAt(0, 1));
        assertEquals(new BigDecimal("300"), report.getValueAt(0, 3));
        assertEquals(new BigDecimal("950"), report.getValueAt(1, 3));
        assertEquals("Sale Book", report.getValueAt(2, 1));
        assertEquals(new BigDecimal("450"), report.getValueAt(2, 4));

        // The same rows again: the 450 sale is the only trading item and there are no expenses, so
        // gross and net profit are both 450, gross in column 4 and net in column 3.
        AsuiReportPanelTopComponent pl = ask(cache, PAndLAccount.class, "Profit And Loss Report", rows);
        ProfitAndLossReport profit = (ProfitAndLossReport) pl.getTable().getDataSource();
        assertEquals(2, pl.getTable().getRows().size());
        assertEquals("Gross Profit", profit.getValueAt(0, 1));
        assertEquals(new BigDecimal("450"), profit.getValueAt(0, 4));
        assertEquals("Net Profit", profit.getValueAt(1, 1));
        assertEquals(new BigDecimal("450"), profit.getValueAt(1, 3));
    }
}
