/*
 * Tests the balance sheet printout and the FinancialStatementBuilder behind it. The first test
 * builds a tree of account groups with the reserved codes, adds three accounts under the flagged
 * groups and shows the sheet through BalanceSheetPrinter on the Swing event thread. It then checks
 * the saved PDF for sections, groups, amounts and the annexures' account names. The second calls
 * the builder singleton twice over two closing stock accounts and checks that both builds report
 * the same total. The group and account helpers build the records the first test needs.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The balance sheet (BalanceSheetPrinter.showBalanceSheet over FinancialStatementBuilder): the
 * session's accounts are summed under their flagged groups, placed by the reserved group codes
 * (43 assets, 16 capital ...), and the sheet with its annexures is saved as PDF (needs a display).
 */
public class BalanceSheetPrintTest {

    /**
     * Appends a group with the given code, parent and primary flag to the vector. The caller must
     * then hand the vector to the cache through setAccountGroups.
     */
    private static AccountGroup group(Vector<AccountGroup> groups, long id, String code, String name, long parentId, String flag) throws Exception {
        AccountGroup group = new AccountGroup();
        set(group, "id", id);
        set(group, "code", code);
        set(group, "name", name);
        set(group, "parentId", parentId);
        set(group, "primaryFlag", flag);
        groups.add(group);
        return group;
    }

    /**
     * Adds an account with a balance to the cache's account records, which the first test relies
     * on for the printed sheet.
     */
    private static void account(ClientDataCache cache, long id, String name, long groupId, String balance) throws Exception {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        set(account, "groupId", groupId);
        set(account, "balance", new BigDecimal(balance));
        cache.getAccountRecords().add(account);
    }

    @Test
    public void balanceSheetPreviewSavesPdf() throws Exception {
        File userDir = userDir();
        ClientDataCache cache = company("Acme Traders", "INR");
        // A fresh ValueFormatter becomes the cache's amount formatter, and its date format is set
        // up after it is stored.
        com.as.client.asui.common.ValueFormatter formatter = new com.as.client.asui.common.ValueFormatter();
        set(cache, "amountFormatter", formatter);
        formatter.initDateFormat();
        set(cache, "financialYear", new FinancialYear(1L, java.sql.Date.valueOf("2025-04-01"), java.sql.Date.valueOf("2026-03-31"), null, false));

        Vector<AccountGroup> groups = new Vector<AccountGroup>();
        // Assets (43) and Liabilities (42) have parent 0, and the other reserved-code groups hang
        // under them. None of these is flagged.
        group(groups, 1L, "43", "Assets", 0L, "N");
        group(groups, 2L, "42", "Liabilities", 0L, "N");
        group(groups, 3L, "71", "Fixed Assets", 1L, "N");
        group(groups, 4L, "70", "Branches", 1L, "N");
        group(groups, 5L, "72", "Investments", 1L, "N");
        group(groups, 6L, "10", "Stock In Hand", 1L, "N");
        group(groups, 7L, "16", "Capital", 2L, "N");
        group(groups, 8L, "69", "Current Liabilities", 2L, "N");
        group(groups, 9L, "68", "Loans", 2L, "N");
        // Only the three G groups carry flag Y. Cash Balances sits under Assets, Owners Capital
        // under Capital (code 16), and Plant under Fixed Assets (code 71).
        group(groups, 20L, "G20", "Cash Balances", 1L, "Y");
        group(groups, 21L, "G21", "Owners Capital", 7L, "Y");
        group(groups, 22L, "G22", "Plant", 3L, "Y");
        cache.setAccountGroups(groups);

        // Each account sits in one flagged group. Its balance is the amount checked later with two
        // decimals, such as 4250 printed as 4250.00.
        account(cache, 101L, "Cash in Hand", 20L, "4250");
        account(cache, 102L, "Machinery", 22L, "750");
        account(cache, 103L, "Proprietor", 21L, "-5000");

        // invokeAndWait holds the test until the sheet has been built and shown.
        SwingUtilities.invokeAndWait(() -> new BalanceSheetPrinter().showBalanceSheet(BigDecimal.ZERO, java.sql.Date.valueOf("2026-03-31"), 0));

        ReportViewer viewer = shownViewer();
        assertNotNull("the balance sheet opens in the report viewer", viewer);
        savePdf(viewer);
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the balance sheet is saved under prints", prints);
        assertTrue("one pdf", prints.length == 1);
        String pdf = pdfText(prints[0]);
        // sheet rows (section, category, group, amount), then the annexures' accounts
        for (String text : new String[] {"(EQUITY)", "(Owners Capital)", "(-5000.00)", "(ASSETS)", "(CURRENT ASSETS)",
                "(Cash Balances)", "(4250.00)", "(Plant)", "(750.00)", "(Proprietor)", "(Machinery)", "(Cash in Hand)"}) {
            // Every expected string carries its parentheses, so a match proves the value is a
            // whole PDF literal string.
            assertTrue(text, pdf.contains(text));
        }
    }

    @Test
    public void closingStockLeavesStockBalancesForTheNextBuild() throws Exception {
        ClientDataCache cache = company("Acme Traders", "INR");
        set(cache, "amountFormatter", new com.as.client.asui.common.ValueFormatter());
        Vector<AccountGroup> groups = new Vector<AccountGroup>();
        // Here each reserved group's id equals its code number, and all of these groups are top
        // level.
        for (String code : new String[] {"43", "42", "71", "70", "72", "10", "16", "69", "68"}) {
            group(groups, Long.parseLong(code), code, "Group " + code, 0L, "N");
        }
        // Closing Stock is the only flagged group, and its parent is group 10.
        group(groups, 23L, "G23", "Closing Stock", 10L, "Y");
        cache.setAccountGroups(groups);
        // Both stock accounts have category T and balances 100 and 50. They go into the account
        // list, not the account records the first test fills.
        for (String[] stock : new String[][] {{"104", "Goods A", "100"}, {"105", "Goods B", "50"}}) {
            LedgerAccount account = new LedgerAccount();
            account.setId(Long.parseLong(stock[0]));
            account.setName(stock[1]);
            set(account, "groupId", 23L);
            set(account, "category", "T");
            set(account, "balance", new BigDecimal(stock[2]));
            cache.getAccountList().add(account);
        }

        FinancialStatementBuilder builder = FinancialStatementBuilder.getInstance();
        // clearCache before the loop drops anything the builder singleton kept from earlier tests.
        builder.clearCache();
        // the same balance sheet built twice shows the same closing stock (100 + 50) both times
        for (int run = 0; run < 2; run++) {
            BigDecimal stock = null;
            // Each build is given an empty account vector, TEN, false, 0 and null, and its rows
            // are read from the BS key. The last row named Closing Stock wins.
            for (Object row : builder.buildFinancialReport(new Vector<LedgerAccount>(), BigDecimal.TEN, false, 0, null).get("BS")) {
                if ("Closing Stock".equals(((com.as.common.LedgerRow) row).getName())) {
                    stock = ((com.as.common.LedgerRow) row).getAmount();
                }
            }
            // compareTo is used rather than equals, since BigDecimal 150 and 150.00 differ in
            // scale.
            assertTrue("run " + run + ": " + stock, stock != null && new BigDecimal("150").compareTo(stock) == 0);
        }
        // Clearing the account list and the builder's cache keeps the stock accounts out of later
        // tests that share these singletons.
        cache.getAccountList().clear();
        builder.clearCache();
    }
}
