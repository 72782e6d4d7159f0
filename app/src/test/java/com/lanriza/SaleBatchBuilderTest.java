/*
 * Seeds ClientDataCache with two groups and three ledgers, runs SaleBatchBuilder.collectItems on
 * the event thread and reads the single PDF saved from the viewer. The three balances cover three
 * cases: a party with a credit balance, an ordinary ledger with a debit balance, and an ordinary
 * ledger with a credit balance. Only the last one must be left out. The groups here carry only ids
 * and names, with no type.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The account balance list (SaleBatchBuilder.collectItems): parties (debtor and creditor groups)
 * with any balance and other ledgers with a debit balance are listed with their group names, and
 * the viewer's PDF button saves the list (needs a display).
 */
public class SaleBatchBuilderTest {

    private static void group(Vector<AccountGroup> groups, long id, String name) throws Exception {
        AccountGroup group = new AccountGroup();
        set(group, "id", id);
        set(group, "name", name);
        groups.add(group);
    }

    private static void account(ClientDataCache cache, long id, String name, long groupId, String balance) throws Exception {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        set(account, "groupId", groupId);
        set(account, "balance", new BigDecimal(balance));
        cache.getAccountRecords().add(account);
    }

    @Test
    public void listsPartiesAndDebitLedgers() throws Exception {
        File userDir = userDir();
        ClientDataCache cache = company("Acme Traders", "INR");
        Vector<AccountGroup> groups = new Vector<AccountGroup>();
        group(groups, 11L, "Sundry Debtors");
        group(groups, 30L, "Expenses");
        cache.setAccountGroups(groups);

        // Negative balances are credits. Gupta Stores at -350 is still expected, because its group
        // is Sundry Debtors, while Discount Received at -80 in Expenses is expected to be missing.
        account(cache, 101L, "Gupta Stores", 11L, "-350");
        account(cache, 102L, "Shop Rent", 30L, "1200");
        account(cache, 103L, "Discount Received", 30L, "-80");

        SwingUtilities.invokeAndWait(() -> new SaleBatchBuilder().collectItems());

        ReportViewer viewer = shownViewer();
        assertNotNull("the list opens in the report viewer", viewer);
        savePdf(viewer);
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the list is saved under prints", prints);
        // Exactly one PDF must exist, so any other file in the prints folder makes this fail.
        assertTrue("one pdf", prints.length == 1);
        String pdf = pdfText(prints[0]);
        // The group name Sundry Debtors must appear as well as the party, each checked as a whole
        // PDF string.
        for (String text : new String[] {"(Gupta Stores)", "(Sundry Debtors)", "(Shop Rent)"}) {
            assertTrue(text, pdf.contains(text));
        }
        assertFalse("a ledger with a credit balance stays out", pdf.contains("(Discount Received)"));
    }
}
