/*
 * Builds a small chart of accounts in ClientDataCache, runs ProfitAndLossReport.showReport on the
 * event thread and reads the single PDF saved from the viewer. Two ledger group types are set:
 * Indirect with final account P and Capital with final account B. Three groups point at these
 * types. Balances are signed, with expenses positive and incomes negative. Before the report runs,
 * the cache is also given an amount formatter with its date format and a financial year.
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
import com.as.client.asui.common.ValueFormatter;
import com.as.common.FinancialYear;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerGroupType;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The profit and loss account (ProfitAndLossReport.showReport over FinancialStatementBuilder):
 * only accounts whose group type the session's ledger group types post to profit and loss are
 * listed, expenses on the debit side, incomes on the credit side, and the net profit balances it;
 * the viewer's PDF button saves it (needs a display).
 */
public class ProfitAndLossPrintTest {

    /**
     * The group's type holds the id of a LedgerGroupType; 5 and 6 match the Indirect and Capital
     * types built in the test.
     */
    private static void group(Vector<AccountGroup> groups, long id, String name, long type) throws Exception {
        AccountGroup group = new AccountGroup();
        set(group, "id", id);
        set(group, "name", name);
        set(group, "type", type);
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
    public void profitAndLossPreviewSavesPdf() throws Exception {
        File userDir = userDir();
        ClientDataCache cache = company("Acme Traders", "INR");
        ValueFormatter formatter = new ValueFormatter();
        set(cache, "amountFormatter", formatter);
        formatter.initDateFormat();
        set(cache, "financialYear", new FinancialYear(1L, java.sql.Date.valueOf("2025-04-01"), java.sql.Date.valueOf("2026-03-31"), null, false));

        Vector<LedgerGroupType> types = new Vector<LedgerGroupType>();
        LedgerGroupType indirect = new LedgerGroupType();
        indirect.setId(5L);
        indirect.setName("Indirect");
        indirect.setFinalAccount("P");
        types.add(indirect);
        LedgerGroupType sheet = new LedgerGroupType();
        sheet.setId(6L);
        sheet.setName("Capital");
        sheet.setFinalAccount("B");
        types.add(sheet);
        cache.setLedgerGroupTypes(types);

        Vector<AccountGroup> groups = new Vector<AccountGroup>();
        group(groups, 30L, "Indirect Expenses", 5L);
        group(groups, 31L, "Indirect Incomes", 5L);
        group(groups, 32L, "Capital Account", 6L);
        cache.setAccountGroups(groups);

        // Shop Rent at 1200 is a debit in Indirect Expenses and Commission Received at -2000 is a
        // credit in Indirect Incomes. Proprietor at -9000 is in Capital Account, whose type posts
        // to B.
        account(cache, 101L, "Shop Rent", 30L, "1200");
        account(cache, 102L, "Commission Received", 31L, "-2000");
        account(cache, 103L, "Proprietor", 32L, "-9000");

        SwingUtilities.invokeAndWait(() -> new ProfitAndLossReport().showReport());

        ReportViewer viewer = shownViewer();
        assertNotNull("the profit and loss account opens in the report viewer", viewer);
        savePdf(viewer);
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the profit and loss account is saved under prints", prints);
        // Exactly one file must exist, so any other PDF in the prints folder makes this fail.
        assertTrue("one pdf", prints.length == 1);
        String pdf = pdfText(prints[0]);
        // net profit = incomes 2000 - expenses 1200
        for (String text : new String[] {"(Shop Rent)", "(1200.00)", "(Commission Received)", "(2000.00)", "(Net Profit)", "(800.00)"}) {
            assertTrue(text, pdf.contains(text));
        }
        // Proprietor's group has type 6, final account B, so neither its name nor its 9000 may
        // reach the statement or change the 800.00 net profit.
        assertFalse("a balance sheet account stays out", pdf.contains("(Proprietor)"));
    }
}
