/*
 * Builds the rows of a manufacturing account, trading account, profit and loss account and balance
 * sheet from ledger account balances, pairing a debit or left side with a credit or right side in
 * each row. Each statement builder resets and then stores a gross result and a closing stock in
 * instance fields. buildProfitLoss folds both gross results into netProfit, and both balance sheet
 * builders read netProfit, so the statements must run before the profit and loss, and that must
 * run before any balance sheet. buildFinancialReport runs the whole chain on one prepared account
 * list and also sorts accounts into balance sheet sections, while buildGroupBalanceSheet lays out
 * the group tree instead. Stock accounts are read from the session once and cached in the single
 * shared instance until clearCache is called.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.GroupTypeRegistry;
import com.as.common.GroupBalanceRow;
import com.as.common.JournalEntry;
import com.as.common.LedgerRow;
import com.as.common.StockValueEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.AccountLedger;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One shared instance keeps the results of the latest build in its fields, and each build call
 * overwrites them, so these fields only ever reflect the most recent run.
 */
public final class FinancialStatementBuilder {
    /**
     * Set by buildProfitLoss to the negated sum of the profit and loss balances plus both gross
     * results, so a positive value is a net profit. Both balance sheet builders read it.
     */
    private BigDecimal netProfit = BigDecimal.ZERO;
    /**
     * Signed gross result of the manufacturing account: positive for a gross profit, negative for
     * a gross loss, zero when there is neither. buildProfitLoss adds it into netProfit.
     */
    private BigDecimal manufacturingGross = BigDecimal.ZERO;
    /**
     * Signed gross result of the trading account, with the same sign rule as manufacturingGross.
     */
    private BigDecimal tradingGross = BigDecimal.ZERO;
    /**
     * Closing stock of the manufacturing account, taken from the C/Bal totals, the C/Stock amount
     * or the derived C/Stock plug. buildFinancialReport adds it to tradingClosingStock when
     * closingStock is positive.
     */
    private BigDecimal manufacturingClosingStock = BigDecimal.ZERO;
    /**
     * Closing stock of the trading account, set the same way as manufacturingClosingStock.
     */
    private BigDecimal tradingClosingStock = BigDecimal.ZERO;
    /**
     * Stock totals that buildFinancialReport splits from prepared stock entries in mode 3. The
     * statements credit them as C/Stock only in that mode.
     */
    private BigDecimal manufacturingStock = BigDecimal.ZERO;
    private BigDecimal tradingStock = BigDecimal.ZERO;
    private static FinancialStatementBuilder instance = null;
    /**
     * Copy of the session's stock accounts, filled on first use by loadEntries and cleared by
     * clearCache.
     */
    private Vector<LedgerAccount> cachedEntries = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares the fields above.
     */
    public static FinancialStatementBuilder getInstance() {
        if (instance == null) instance = new FinancialStatementBuilder();
        return instance;
    }

    /**
     * Copies the session's stock accounts on the first call and then returns that same vector
     * until clearCache runs. The callers in this class clone it before iterating.
     */
    private Vector<LedgerAccount> loadEntries() {
        if (cachedEntries == null) {
            ReportFacade facade = ReportFacade.getInstance();
            cachedEntries = ClientUtils.cloneVector(facade.session.getStockAccounts());
        }
        return cachedEntries;
    }

    /**
     * The next build then reads the stock accounts from the session again.
     */
    public final void clearCache() {
        cachedEntries = null;
    }

    /** Builds the manufacturing account as rows pairing a debit side and a credit side. */
    public final Vector buildManufacturingStatement(Vector rawAccounts, BigDecimal closingStock, boolean isFinalization, int stockMode) {
        ReportFacade facade = ReportFacade.getInstance();

        // Both fields are reset first, so a run that adds no gross or stock row leaves zero rather
        // than the previous run's value.
        manufacturingGross = BigDecimal.ZERO;
        manufacturingClosingStock = BigDecimal.ZERO;
        // openingTotal sums the debit side and closingTotal the credit side, and their difference
        // becomes the gross profit or loss. purchasesTotal sums only the negative balances of
        // category S and F accounts and is used by stock mode 0.
        BigDecimal openingTotal = BigDecimal.ZERO;
        BigDecimal closingTotal = BigDecimal.ZERO;
        BigDecimal purchasesTotal = BigDecimal.ZERO;
        // Debit rows go to debits (opening stock) and then balanceDebits (account debits, gross
        // profit). Credit rows go to credits (account credits) and then balanceCredits (C/Bal,
        // C/Stock, gross loss). The addAll calls below give each column that order.
        Vector<JournalEntry> result = new Vector<>();
        Vector<JournalEntry> debits = new Vector<>();
        Vector<JournalEntry> credits = new Vector<>();
        Vector<JournalEntry> balanceDebits = new Vector<>();
        Vector<JournalEntry> balanceCredits = new Vector<>();

        for (int i = 0; i < rawAccounts.size(); i++) {
            LedgerAccount acct = (LedgerAccount) rawAccounts.elementAt(i);
            // An account is kept only if its primary group exists, the group's type is in the
            // manufacturing type set, and the balance compare result is not 0.
            AccountGroup g = facade.getPrimaryItem(acct.getGroupId());
            if (g == null) continue;
            if (!GroupTypeRegistry.getInstance().manufacturingTypes().contains(g.getType())) continue;
            if (ValueFormatter.compare(acct.getBalance(), null) == 0) continue;

            JournalEntry acctEntry;

            // A -1 compare result puts the account on the credit side with its balance negated, so
            // the column shows a positive amount. For example, a balance of -1300 shows as 1300
            // and adds 1300 to closingTotal.
            if (ValueFormatter.compare(acct.getBalance(), null) == -1) {
                acctEntry = new JournalEntry();

                acctEntry.setCreditName(acct.getName());
                acctEntry.setCreditAmount(ValueFormatter.nullToZero(acct.getBalance().negate()));
                closingTotal = ValueFormatter.nullToZero(closingTotal).add(ValueFormatter.nullToZero(acct.getBalance().negate()));
                credits.add(acctEntry);

                // is S or F Account
                if (acct.getCategory().trim().equals("S")
                        || acct.getCategory().trim().equals("F")) {
                    // The raw negative balance is kept here, and mode 0 negates the total, so S
                    // and F balances of -2000 and -3000 give 5000 there.
                    purchasesTotal = purchasesTotal.add(acct.getBalance());
                }
            } else {
                acctEntry = new JournalEntry();

                // Any other non-zero result is a debit at face value. It goes to balanceDebits so
                // that it lands after the opening stock rows.
                acctEntry.setDebitName(acct.getName());
                acctEntry.setDebitAmount(acct.getBalance());
                openingTotal = ValueFormatter.nullToZero(openingTotal).add(ValueFormatter.nullToZero(acct.getBalance()));
                balanceDebits.add(acctEntry);
            }

        }

        // Modes 0 and 1 preset the gross result used in finalization. In mode 0, closingStock acts
        // as a percentage of the negated S and F total: 10 with purchasesTotal -5000 gives 5000 ×
        // 10 / 100 = 500. The 2 given to the two-argument BigDecimal.divide is a rounding mode, so
        // the quotient keeps the product's scale. Modes 2 and 3 leave the gross at zero here.
        if (stockMode == 0) {
            // calculate % effects on gross
            manufacturingGross = closingStock.multiply(purchasesTotal.negate()).divide(ValueFormatter.parse("100"), 2);
        } else if (stockMode == 1) {
            // direct amount
            manufacturingGross = AdcNumberFormatter.getDefault().setAmount(closingStock);
        }

        // Only category M stock accounts from the shared cache feed this account.
        Vector<LedgerAccount> manufacturingEntries = loadEntries();

        if (manufacturingEntries != null) {
            // Vector.clone is shallow, so the loop gets its own list but reads the same account
            // objects as the cache.
            Vector<LedgerAccount> manufacturingBook = (Vector<LedgerAccount>) manufacturingEntries.clone();
            for (int i = 0; i < manufacturingBook.size(); i++) {
                LedgerAccount drcr = manufacturingBook.elementAt(i);

                if ("M".equals(drcr.getCategory())) {

                    // A current stock balance becomes a C/Bal credit only outside finalization and
                    // outside modes 2 and 3, where the closing stock comes from a single C/Stock
                    // row instead. It raises both closingTotal and manufacturingClosingStock.
                    if (ValueFormatter.compare(drcr.getBalance(), null) != 0 && !isFinalization
                            && stockMode != 2 && stockMode != 3) {
                        JournalEntry drcrEntry;
                        {

                            drcrEntry = new JournalEntry();
                            drcrEntry.setCreditName("C/Bal " + drcr.getName());
                            drcrEntry.setCreditAmount(drcr.getBalance());
                            closingTotal = ValueFormatter.nullToZero(closingTotal).add(ValueFormatter.nullToZero(drcr.getBalance()));
                            manufacturingClosingStock = ValueFormatter.nullToZero(manufacturingClosingStock).add(ValueFormatter.nullToZero(drcr.getBalance()));
                            balanceCredits.add(drcrEntry);
                        }

                    }

                    // A non-zero opening stock is debited in every mode and finalization state. It
                    // goes to debits so that it heads the debit column.
                    if (ValueFormatter.compare(drcr.getOpeningBalance(), null) != 0) {
                        {
                            JournalEntry drcrEntry = new JournalEntry();

                            drcrEntry.setDebitName("O/Bal " + drcr.getName());
                            drcrEntry.setDebitAmount(drcr.getOpeningBalance());
                            openingTotal = ValueFormatter.nullToZero(openingTotal).add(ValueFormatter.nullToZero(drcr.getOpeningBalance()));
                            debits.add(drcrEntry);
                        }
                    }

                }
            }
        }

        // The C/Stock row is added only when an opening stock or account credit row exists; rows
        // held in balanceDebits and balanceCredits do not count. Mode 2 credits the caller's
        // closingStock. Mode 3 credits manufacturingStock, which only buildFinancialReport fills,
        // so through buildStatements mode 3 uses whatever value that field last held, or zero.
        if (debits.size() > 0 || credits.size() > 0) {
            if (stockMode == 2) {
                JournalEntry drcrEntry = new JournalEntry();
                drcrEntry.setCreditName("C/Stock ");
                drcrEntry.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(closingStock));
                closingTotal = ValueFormatter.nullToZero(closingTotal).add(AdcNumberFormatter.getDefault().setAmount(closingStock));
                manufacturingClosingStock = AdcNumberFormatter.getDefault().setAmount(closingStock);
                balanceCredits.add(drcrEntry);
            } else if (stockMode == 3) {
                JournalEntry drcrEntry = new JournalEntry();
                drcrEntry.setCreditName("C/Stock ");
                drcrEntry.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(manufacturingStock));
                closingTotal = ValueFormatter.nullToZero(closingTotal).add(AdcNumberFormatter.getDefault().setAmount(manufacturingStock));
                manufacturingClosingStock = AdcNumberFormatter.getDefault().setAmount(manufacturingStock);
                balanceCredits.add(drcrEntry);
            }
        }

        // Outside finalization, and always in modes 2 and 3, the gross line is the balancing
        // figure. Example: O/Bal 200 plus debits of 1000 give openingTotal 1200, and credits of
        // 1300 plus C/Bal 200 give closingTotal 1500, so a Gross Profit debit of 300 is added and
        // the gross becomes 300. Equal totals add no row and keep any gross preset by mode 0 or 1.
        if (!isFinalization || stockMode == 2 || stockMode == 3) {
            // balance the two sides with the gross loss or gross profit
            if (ValueFormatter.compare(openingTotal, closingTotal) == 1) {

                // loss manufacturing
                {
                    JournalEntry entry = new JournalEntry();
                    entry.setCreditName("Gross Loss");
                    entry.setCreditAmount(ValueFormatter.nullToZero(openingTotal).subtract(ValueFormatter.nullToZero(closingTotal)));
                    manufacturingGross = ValueFormatter.nullToZero(openingTotal).subtract(ValueFormatter.nullToZero(closingTotal));
                    balanceCredits.add(entry);

                }
                // The row shows the positive difference, while the stored gross is made negative
                // so that buildProfitLoss sees it as a loss.
                manufacturingGross = manufacturingGross.abs().negate();

            } else if (ValueFormatter.compare(closingTotal, openingTotal) == 1) {

                // profit manufacturing
                {
                    JournalEntry entry = new JournalEntry();
                    entry.setDebitName("Gross Profit");
                    entry.setDebitAmount(ValueFormatter.nullToZero(closingTotal).subtract(ValueFormatter.nullToZero(openingTotal)));
                    manufacturingGross = ValueFormatter.nullToZero(closingTotal).subtract(ValueFormatter.nullToZero(openingTotal));
                    balanceDebits.add(entry);
                }
                manufacturingGross = manufacturingGross.abs();

            }

            // Appending here places account debits, stock rows and the gross line after the base
            // rows of each column.
            debits.addAll(balanceDebits);
            credits.addAll(balanceCredits);
        } else {
            // finalization: the gross result comes from the stock setting and the closing stock is derived from it
            if (debits.size() > 0 || credits.size() > 0) {

                // In this branch the gross preset by mode 0 or 1 decides the line, and a zero
                // gross adds no line.
                if (ValueFormatter.compare(manufacturingGross, null) == -1) {
                    // loss manufacture
                    {
                        JournalEntry entry = new JournalEntry();
                        entry.setCreditName("Gross Loss");
                        entry.setCreditAmount(ValueFormatter.nullToZero(manufacturingGross).abs());
                        balanceCredits.add(entry);
                    }
                } else if (ValueFormatter.compare(manufacturingGross, null) == 1) {
                    // profit manufacture
                    {
                        JournalEntry entry = new JournalEntry();
                        entry.setDebitName("Gross Profit");
                        entry.setDebitAmount(ValueFormatter.nullToZero(manufacturingGross).abs());
                        balanceDebits.add(entry);
                    }
                }
                // formulate closing stock balance to be carried forward to Trading Account
                BigDecimal lAmt = closingTotal.subtract(manufacturingGross);
                {
                    // C/Stock is the amount that makes both columns equal: openingTotal −
                    // (closingTotal − gross). Example: opening 1000, credits 800 and a gross
                    // profit of 500 give 1000 − 300 = 700, and both sides total 1500. A gross loss
                    // of 100 instead gives C/Stock 100, and both sides total 1000.
                    JournalEntry entry = new JournalEntry();
                    entry.setCreditName("C/Stock ");
                    entry.setCreditAmount(ValueFormatter.nullToZero(openingTotal).subtract(ValueFormatter.nullToZero(lAmt)));
                    manufacturingClosingStock = ValueFormatter.nullToZero(openingTotal).subtract(ValueFormatter.nullToZero(lAmt));
                    balanceCredits.add(entry);
                }
                debits.addAll(balanceDebits);
                credits.addAll(balanceCredits);
            }
        }

        // make sure debit and credit vectors have equal elements
        int diff = Math.abs(debits.size() - credits.size());
        // Padding the shorter column with empty entries lets the merge below pair rows by index.
        // For example, 4 debits and 2 credits get 2 empty credits.
        if (diff > 0) {
            if (debits.size() > credits.size()) {
                for (int kk = 0; kk < diff; kk++) {
                    credits.add(new JournalEntry());
                }

            } else {
                for (int kk = 0; kk < diff; kk++) {
                    debits.add(new JournalEntry());
                }
            }

        }

        // this is where the debit and credit vectors are merged into a single set of
        // JournalEntry's and returned
        for (int j = 0; j < debits.size(); j++) {
            // Each result row is the debit entry with the matching credit's name and amount copied
            // onto it, so the credit entry objects themselves are not returned. Both amounts pass
            // through the default AdcNumberFormatter.
            JournalEntry entry = debits.elementAt(j);
            JournalEntry crdtEntry = credits.elementAt(j);

            //populate entries with credit and set to result
            entry.setCreditName(crdtEntry.getCreditName());
            entry.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(crdtEntry.getCreditAmount()));
            entry.setDebitAmount(AdcNumberFormatter.getDefault().setAmount(entry.getDebitAmount()));
            result.add(entry);
        }
        // At most one row in mode 1, or at most two rows in mode 2, clears the stored gross, and
        // in mode 2 the closing stock too. buildProfitLoss then adds no manufacturing gross line.
        if (result.size() <= 1
                && stockMode == 1) {
            manufacturingGross = BigDecimal.ZERO;
        } else if (result.size() <= 2
                && stockMode == 2) {
            manufacturingGross = BigDecimal.ZERO;
            manufacturingClosingStock = BigDecimal.ZERO;
        }
        return result;
    }

    /** Builds the trading account as rows pairing a debit side and a credit side. */
    public final Vector buildTradingStatement(Vector rawAccounts, BigDecimal closingStock, boolean isFinalization, int stockMode) {
        // Mirrors buildManufacturingStatement with the trading group types, stock categories T, G
        // and N, the tradingStock field for mode 3, and results stored in tradingGross and
        // tradingClosingStock.
        ReportFacade facade = ReportFacade.getInstance();

        tradingGross = BigDecimal.ZERO;
        tradingClosingStock = BigDecimal.ZERO;
        BigDecimal openingTotal = BigDecimal.ZERO;
        BigDecimal closingTotal = BigDecimal.ZERO;
        BigDecimal purchasesTotal = BigDecimal.ZERO;
        Vector<JournalEntry> result = new Vector<>();
        Vector<JournalEntry> debits = new Vector<>();
        Vector<JournalEntry> credits = new Vector<>();
        Vector<JournalEntry> balanceDebits = new Vector<>();
        Vector<JournalEntry> balanceCredits = new Vector<>();

        for (int i = 0; i < rawAccounts.size(); i++) {
            LedgerAccount acct = (LedgerAccount) rawAccounts.elementAt(i);
            AccountGroup g = facade.getPrimaryItem(acct.getGroupId());
            if (g == null) continue;
            // Same filter as the manufacturing account but against the trading type set. An
            // account whose group type is in both sets is counted in both accounts.
            if (!GroupTypeRegistry.getInstance().tradingTypes().contains(g.getType())) continue;
            if (ValueFormatter.compare(acct.getBalance(), null) == 0) continue;

            JournalEntry acctEntry;

            if (ValueFormatter.compare(acct.getBalance(), null) == -1) {
                acctEntry = new JournalEntry();
                acctEntry.setCreditName(acct.getName());
                acctEntry.setCreditAmount(ValueFormatter.nullToZero(acct.getBalance().negate()));
                closingTotal = ValueFormatter.nullToZero(closingTotal).add(ValueFormatter.nullToZero(acct.getBalance().negate()));
                credits.add(acctEntry);

                // is S or F Account
                if (acct.getCategory().trim().equals("S")
                        || acct.getCategory().trim().equals("F")) {
                    purchasesTotal = purchasesTotal.add(acct.getBalance());
                }
            } else {
                acctEntry = new JournalEntry();
                acctEntry.setDebitName(acct.getName());
                acctEntry.setDebitAmount(acct.getBalance());
                openingTotal = ValueFormatter.nullToZero(openingTotal).add(ValueFormatter.nullToZero(acct.getBalance()));
                balanceDebits.add(acctEntry);
            }

        }

        // Same presets as the manufacturing account: mode 0 takes closingStock as a percentage of
        // the negated S and F total, and mode 1 takes the closingStock amount as it is.
        if (stockMode == 0) {
            // calculate % effects on gross
            tradingGross = closingStock.multiply(purchasesTotal.negate()).divide(ValueFormatter.parse("100"), 2);
        } else if (stockMode == 1) {
            // direct amount
            tradingGross = AdcNumberFormatter.getDefault().setAmount(closingStock);
        }

        Vector<LedgerAccount> tradingEntries = loadEntries();
        if (tradingEntries != null) {
            Vector<LedgerAccount> tradingVector = (Vector<LedgerAccount>) tradingEntries.clone();
            for (int i = 0; i < tradingVector.size(); i++) {
                LedgerAccount tradingEntry = tradingVector.elementAt(i);
                // Stock accounts of category T, G or N feed this account, matched as exact
                // strings; the S and F test above trims the category first.
                if ("T".equals(tradingEntry.getCategory()) || "G".equals(tradingEntry.getCategory())
                        || "N".equals(tradingEntry.getCategory())) {
                    if (ValueFormatter.compare(tradingEntry.getBalance(), null) != 0 && !isFinalization
                            && stockMode != 2 && stockMode != 3) {
                        JournalEntry drcrEntry;
                        {

                            drcrEntry = new JournalEntry();
                            drcrEntry.setCreditName("C/Bal " + tradingEntry.getName());
                            drcrEntry.setCreditAmount(tradingEntry.getBalance());
                            closingTotal = ValueFormatter.nullToZero(closingTotal).add(ValueFormatter.nullToZero(tradingEntry.getBalance()));
                            tradingClosingStock = ValueFormatter.nullToZero(tradingClosingStock).add(ValueFormatter.nullToZero(tradingEntry.getBalance()));
                            balanceCredits.add(drcrEntry);
                        }

                    }

                    // Opening stock is debited in every mode and heads the debit column, as in the
                    // manufacturing account.
                    if (ValueFormatter.compare(tradingEntry.getOpeningBalance(), null) != 0) {
                        {
                            JournalEntry drcrEntry = new JournalEntry();
                            drcrEntry.setDebitName("O/Bal " + tradingEntry.getName());
                            drcrEntry.setDebitAmount(tradingEntry.getOpeningBalance());
                            openingTotal = ValueFormatter.nullToZero(openingTotal).add(ValueFormatter.nullToZero(tradingEntry.getOpeningBalance()));
                            debits.add(drcrEntry);
                        }
                    }

                }
            }

        }

        // Mode 3 credits the tradingStock total that buildFinancialReport builds from the stock
        // entries of T, G and N accounts.
        if (debits.size() > 0 || credits.size() > 0) {
            if (stockMode == 2) {
                JournalEntry drcrEntry = new JournalEntry();
                drcrEntry.setCreditName("C/Stock ");
                drcrEntry.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(closingStock));
                closingTotal = ValueFormatter.nullToZero(closingTotal).add(AdcNumberFormatter.getDefault().setAmount(closingStock));
                tradingClosingStock = AdcNumberFormatter.getDefault().setAmount(closingStock);
                balanceCredits.add(drcrEntry);
            } else if (stockMode == 3) {
                JournalEntry drcrEntry = new JournalEntry();
                drcrEntry.setCreditName("C/Stock ");
                drcrEntry.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(tradingStock));
                closingTotal = ValueFormatter.nullToZero(closingTotal).add(AdcNumberFormatter.getDefault().setAmount(tradingStock));
                tradingClosingStock = AdcNumberFormatter.getDefault().setAmount(tradingStock);
                balanceCredits.add(drcrEntry);
            }
        }
        // Same balancing as the manufacturing account. For example, openingTotal 900 and
        // closingTotal 600 give a Gross Loss credit of 300 and a tradingGross of -300.
        if (!isFinalization || stockMode == 2 || stockMode == 3) {
            // balance the two sides with the gross loss or gross profit
            if (ValueFormatter.compare(openingTotal, closingTotal) == 1) {

                // loss trading
                {
                    JournalEntry balEntry = new JournalEntry();
                    balEntry.setCreditName("Gross Loss");
                    balEntry.setCreditAmount(ValueFormatter.nullToZero(openingTotal).subtract(ValueFormatter.nullToZero(closingTotal)));
                    tradingGross = ValueFormatter.nullToZero(openingTotal).subtract(ValueFormatter.nullToZero(closingTotal));
                    balanceCredits.add(balEntry);
                }
                tradingGross = tradingGross.abs().negate();

            } else if (ValueFormatter.compare(closingTotal, openingTotal) == 1) {

                // profit trading
                {
                    JournalEntry balEntry = new JournalEntry();
                    balEntry.setDebitName("Gross Profit");
                    balEntry.setDebitAmount(ValueFormatter.nullToZero(closingTotal).subtract(ValueFormatter.nullToZero(openingTotal)));
                    tradingGross = ValueFormatter.nullToZero(closingTotal).subtract(ValueFormatter.nullToZero(openingTotal));
                    balanceDebits.add(balEntry);
                }
                tradingGross = tradingGross.abs();

            }

            debits.addAll(balanceDebits);
            credits.addAll(balanceCredits);
        } else {
            // In finalization with mode 0 or 1, the preset tradingGross picks the gross line, and
            // C/Stock is again openingTotal − (closingTotal − gross).
            if (debits.size() > 0 || credits.size() > 0) {

                if (ValueFormatter.compare(tradingGross, null) == -1) {
                    // loss trading
                    {
                        JournalEntry balEntry = new JournalEntry();
                        balEntry.setCreditName("Gross Loss");
                        balEntry.setCreditAmount(ValueFormatter.nullToZero(tradingGross).abs());
                        balanceCredits.add(balEntry);
                    }
                } else if (ValueFormatter.compare(tradingGross, null) == 1) {
                    // profit trading
                    {
                        JournalEntry balEntry = new JournalEntry();
                        balEntry.setDebitName("Gross Profit");
                        balEntry.setDebitAmount(ValueFormatter.nullToZero(tradingGross).abs());
                        balanceDebits.add(balEntry);
                    }
                }

                // formulate closing stock balance to be carried forward to Profit and loss Account
                BigDecimal lAmt = closingTotal.subtract(tradingGross);

                {
                    // The derived C/Stock becomes tradingClosingStock, which buildFinancialReport
                    // adds to the manufacturing closing stock when closingStock is positive.
                    JournalEntry balEntry = new JournalEntry();
                    balEntry.setCreditName("C/Stock ");
                    balEntry.setCreditAmount(ValueFormatter.nullToZero(openingTotal).subtract(ValueFormatter.nullToZero(lAmt)));
                    tradingClosingStock = ValueFormatter.nullToZero(openingTotal).subtract(ValueFormatter.nullToZero(lAmt));
                    balanceCredits.add(balEntry);
                }
                debits.addAll(balanceDebits);
                credits.addAll(balanceCredits);

            }
        }

        // make sure debit and credit vectors have equal elements
        int diff = Math.abs(debits.size() - credits.size());
        // Same padding as the manufacturing account, so the index-based merge below stays inside
        // both lists.
        if (diff > 0) {
            if (debits.size() > credits.size()) {
                for (int kk = 0; kk < diff; kk++) {
                    credits.add(new JournalEntry());
                }

            } else {
                for (int kk = 0; kk < diff; kk++) {
                    debits.add(new JournalEntry());
                }
            }

        }

        // Rows are the debit entries carrying the paired credit name and amount, with both amounts
        // run through the formatter.
        for (int j = 0; j < debits.size(); j++) {
            JournalEntry debEntry = (JournalEntry) debits.elementAt(j);
            JournalEntry crdEntry = (JournalEntry) credits.elementAt(j);

            //populate entries with credit and set to result
            debEntry.setCreditName(crdEntry.getCreditName());
            debEntry.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(crdEntry.getCreditAmount()));
            debEntry.setDebitAmount(AdcNumberFormatter.getDefault().setAmount(debEntry.getDebitAmount()));

            result.add(debEntry);
        }

        // Same short-account reset as the manufacturing account, applied to tradingGross and
        // tradingClosingStock.
        if (result.size() <= 1
                && stockMode == 1) {
            tradingGross = BigDecimal.ZERO;
        } else if (result.size() <= 2
                && stockMode == 2) {
            tradingGross = BigDecimal.ZERO;
            tradingClosingStock = BigDecimal.ZERO;
        }
        return result;
    }

    /** Runs the manufacturing and trading statements, then returns the profit and loss statement. */
    public final Vector buildStatements(Vector tvRaw, BigDecimal closingStock, boolean finalize, int mode) {
        // Order matters: buildProfitLoss reads the gross fields that the two statement builders
        // have just set. Only their effect on those fields is kept; the statement rows are
        // discarded.
        buildManufacturingStatement(tvRaw, closingStock, finalize, mode);
        buildTradingStatement(tvRaw, closingStock, finalize, mode);
        return buildProfitLoss(tvRaw);
    }

    /** Builds the profit and loss account from the gross results of the manufacturing and trading accounts. */
    private Vector<JournalEntry> buildProfitLoss(Vector<LedgerAccount> rawAccountsVector) {
        ReportFacade facade = ReportFacade.getInstance();

        // netProfit is rebuilt from scratch on every call.
        netProfit = BigDecimal.ZERO;
        Vector<JournalEntry> result = new Vector<>();
        Vector<JournalEntry> debits = new Vector<>();
        Vector<JournalEntry> credits = new Vector<>();

        for (int i = 0; i < rawAccountsVector.size(); i++) {

            LedgerAccount acct = rawAccountsVector.elementAt(i);

            // Zero balances never reach the group lookup or the profit total.
            if (ValueFormatter.compare(acct.getBalance(), null) == 0) {
                continue;
            }

            // Falls back to the secondary lookup when no primary group has this id.
            AccountGroup g = facade.getPrimaryItem(acct.getGroupId());
            if (g == null) {
                g = facade.getSecondaryItem(acct.getGroupId());
            }

            // skip groups that are not profit and loss types
            if (!GroupTypeRegistry.getInstance().profitLossTypes().contains(g.getType())) {
                continue;
            }

            JournalEntry acctEntry;

            // Credits show the negated balance. Both sides add the raw signed balance to
            // netProfit, so after the loop it holds debit balances plus negative credit balances.
            if (ValueFormatter.compare(acct.getBalance(), null) == -1) {
                acctEntry = new JournalEntry();

                acctEntry.setCreditName(acct.getName());
                acctEntry.setGroupName(g.getName());
                acctEntry.setCreditAmount(acct.getBalance().negate());
                acctEntry.setAccountCode(acct.getCode());

                netProfit = ValueFormatter.nullToZero(netProfit).add(ValueFormatter.nullToZero(acct.getBalance()));
                credits.add(acctEntry);
            } else {
                acctEntry = new JournalEntry();

                acctEntry.setDebitName(acct.getName());
                acctEntry.setDebitAmount(acct.getBalance());
                acctEntry.setAccountCode(acct.getCode());

                acctEntry.setGroupName(g.getName());

                netProfit = ValueFormatter.nullToZero(netProfit).add(ValueFormatter.nullToZero(acct.getBalance()));
                debits.add(acctEntry);
            }

        }

        // Net profit = −(sum of balances) + manufacturingGross + tradingGross. Example: debits of
        // 400 and a credit of -900 sum to -500, which negated is 500; with tradingGross 300 and
        // manufacturingGross -100 the result is 700, a net profit.
        netProfit = ValueFormatter.nullToZero(netProfit).negate().add(ValueFormatter.nullToZero(manufacturingGross)).add(ValueFormatter.nullToZero(tradingGross));
        JournalEntry lProfitEntry;
        // Trading gross is inserted at index 0 first, and manufacturing gross is then inserted at
        // index 0 ahead of it, so when both fall on the same side the manufacturing line comes
        // first.
        if (ValueFormatter.compare(tradingGross, null) == -1) {
            // if a gross loss exists in the manufacturing or trading accounts, just show a total in the P and L
            lProfitEntry = new JournalEntry();
            lProfitEntry.setDebitName("Gross Loss Trading");
            lProfitEntry.setDebitAmount(ValueFormatter.nullToZero(tradingGross).negate());
            debits.add(0, lProfitEntry);

        } else if (ValueFormatter.compare(tradingGross, null) == 1) {
            // profit trading
            // if a gross profit exists in the manufacturing or trading accounts, just show a total in the P and L
            lProfitEntry = new JournalEntry();
            lProfitEntry.setCreditName("Gross Profit Trading");
            lProfitEntry.setCreditAmount(ValueFormatter.nullToZero(tradingGross));
            credits.add(0, lProfitEntry);

        }

        // A loss is shown as a positive debit and a profit as a credit. A zero manufacturingGross,
        // such as one cleared by the short-account reset, adds no line.
        if (ValueFormatter.compare(manufacturingGross, null) == -1) {
            // if a gross loss exists in the manufacturing or trading accounts, just show a total in the P and L
            lProfitEntry = new JournalEntry();
            lProfitEntry.setDebitName("Gross Loss Manufacturing");
            lProfitEntry.setDebitAmount(ValueFormatter.nullToZero(manufacturingGross).negate());
            debits.add(0, lProfitEntry);

        } else if (ValueFormatter.compare(manufacturingGross, null) == 1) {
            // profit manufacturing
            // if a gross profit exists in the manufacturing or trading accounts, just show a total in the P and L
            lProfitEntry = new JournalEntry();
            lProfitEntry.setCreditName("Gross Profit Manufacturing");
            lProfitEntry.setCreditAmount(ValueFormatter.nullToZero(manufacturingGross));
            credits.add(0, lProfitEntry);

        }

        // Net profit is debited and net loss credited, appended last, which makes the two columns
        // total the same. In the example above, debits 400 plus Net Profit 700 and a Gross Loss of
        // 100 equal credits of 900 plus a Gross Profit of 300. A zero result adds neither line.
        if (ValueFormatter.compare(netProfit, null) == -1) {
            // net loss in the profit and loss a/c
            lProfitEntry = new JournalEntry();
            lProfitEntry.setCreditName("Net Loss");
            lProfitEntry.setCreditAmount(ValueFormatter.nullToZero(netProfit).negate());
            credits.add(lProfitEntry);
        } else if (ValueFormatter.compare(netProfit, null) == 1) {
            // net profit in the profit and loss a/c
            lProfitEntry = new JournalEntry();
            lProfitEntry.setDebitName("Net Profit");
            lProfitEntry.setDebitAmount(ValueFormatter.nullToZero(netProfit));
            debits.add(lProfitEntry);

        }

        // make sure debit and credit vectors have equal elements
        int diff = Math.abs(debits.size() - credits.size());
        if (diff > 0) {
            if (debits.size() > credits.size()) {
                for (int kk = 0; kk < diff; kk++) {
                    credits.add(new JournalEntry());
                }

            } else {
                for (int kk = 0; kk < diff; kk++) {
                    debits.add(new JournalEntry());
                }
            }

        }

        // Each row pairs the debit and credit entries at the same index after padding.
        for (int j = 0; j < debits.size(); j++) {
            JournalEntry currDebEntry = (JournalEntry) debits.elementAt(j);
            JournalEntry currCredEntry = (JournalEntry) credits.elementAt(j);

            //populate entries with credit and set to result
            currDebEntry.setCreditName(currCredEntry.getCreditName());
            currDebEntry.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(currCredEntry.getCreditAmount()));
            currDebEntry.setDebitAmount(AdcNumberFormatter.getDefault().setAmount(currDebEntry.getDebitAmount()));
            // The account code comes from the credit entry and replaces the code set on the debit
            // entry. The group name stays that of the debit entry.
            currDebEntry.setAccountCode(currCredEntry.getAccountCode());
            result.add(currDebEntry);
        }

        return result;
    }

    /** Builds the balance sheet from the group tree, liabilities on the left and assets on the right. */
    public final Vector buildGroupBalanceSheet(Vector groups, Vector entries, Hashtable<Long, AccountGroup> groupsByCode) {
        ReportFacade.getInstance();
        // The group with code 45 has its amount temporarily replaced to carry the profit.
        // netProfit must already hold the result of buildProfitLoss.
        AccountGroup profitGroup = groupsByCode.get(45L);
        BigDecimal savedAmount = new BigDecimal(0);
        long profitGroupId = profitGroup.getId();
        new Vector<>();
        // temporarily fold the net profit into the amount of the profit group
        for (int i = 0; i < groups.size(); i++) {
            AccountGroup group = (AccountGroup) groups.elementAt(i);
            // The new amount is the group's balance minus netProfit: a balance of -2000 and a net
            // profit of 700 give -2700. The old amount is saved for restoring below.
            if (profitGroupId == group.getId()) {
                savedAmount = group.getAmount();
                group.setAmount(netProfit.negate().add(ValueFormatter.nullToZero(group.getBalance())));
                break;
            }
        }
        Vector<GroupBalanceRow> liabilityRows = new Vector<>();
        Vector<GroupBalanceRow> assetRows = new Vector<>();
        // Rows under the group with code 42 fill the left column, starting at depth 1 with all
        // level ids zero.
        AccountGroup liabilityRoot = groupsByCode.get(Long.valueOf(42L));
        collectGroupRows(liabilityRoot.getId(), liabilityRows, entries, groups, 0L, 0L, 0L, 1L);
        // A non-zero sum of all group balances is shown negated as a Diff.In Trial Balance row at
        // the end of the left column. new BigDecimal(double) keeps the double's exact binary
        // value.
        Double total = sumBalances(groups);
        Double difference = Double.valueOf(-total.doubleValue());
        if (difference.doubleValue() != 0.0) {
            GroupBalanceRow diffRow = new GroupBalanceRow();
            diffRow.setLeftRootId(1L);
            diffRow.setLeftName("Diff.In Trial Balance");
            diffRow.setLeftAmount(new BigDecimal(difference.doubleValue()));
            diffRow.setLeftLevel2Id(1L);
            diffRow.setLeftLevel3Id(0L);
            diffRow.setLeftLevel4Id(0L);
            liabilityRows.add(diffRow);
        }
        // Rows under the group with code 43 fill the right column.
        AccountGroup assetRoot = groupsByCode.get(Long.valueOf(43L));
        collectGroupRows(assetRoot.getId(), assetRows, entries, groups, 0L, 0L, 0L, 1L);
        // restore the amount of the profit group
        for (int i = 0; i < groups.size(); i++) {
            // The caller's group object was changed in place, so its saved amount is put back
            // before the rows are merged.
            AccountGroup group = (AccountGroup) groups.elementAt(i);
            if (profitGroupId == group.getId()) {
                group.setAmount(savedAmount);
                break;
            }
        }
        // The longer list carries the result. When liabilities are longer, each of the first
        // assetCount liability rows takes its right side from the asset row's left fields and has
        // its left amount negated through the formatter. Later liability rows keep an empty right
        // side and their left amount as collected.
        int liabilityCount = liabilityRows.size();
        int assetCount = assetRows.size();
        if (liabilityCount > assetCount) {
            for (int i = 0; i < assetCount; i++) {
                GroupBalanceRow assetRow = assetRows.elementAt(i);
                GroupBalanceRow row = liabilityRows.elementAt(i);
                row.setRightRootId(assetRow.getLeftRootId());
                row.setRightLevel2Id(assetRow.getLeftLevel2Id());
                row.setRightLevel3Id(assetRow.getLeftLevel3Id());
                row.setRightLevel4Id(assetRow.getLeftLevel4Id());
                row.setRightName(assetRow.getLeftName());
                row.setRightAmount(assetRow.getLeftAmount());
                row.setRightGroupId(assetRow.getLeftGroupId());
                BigDecimal amount = row.getLeftAmount();
                row.setLeftAmount(AdcNumberFormatter.getDefault().setAmount(amount).negate());
            }
            return liabilityRows;
        }
        // Otherwise, including equal counts, the asset rows are returned. Each row's own left
        // fields move to its right side, and the left side is filled from the liability row at the
        // same index with its amount negated.
        for (int i = 0; i < liabilityCount; i++) {
            GroupBalanceRow liabilityRow = liabilityRows.elementAt(i);
            GroupBalanceRow row = assetRows.elementAt(i);
            row.setRightRootId(row.getLeftRootId());
            row.setRightLevel2Id(row.getLeftLevel2Id());
            row.setRightLevel3Id(row.getLeftLevel3Id());
            row.setRightLevel4Id(row.getLeftLevel4Id());
            row.setRightName(row.getLeftName());
            row.setRightAmount(row.getLeftAmount());
            row.setRightGroupId(row.getLeftGroupId());
            row.setLeftRootId(liabilityRow.getLeftRootId());
            row.setLeftLevel2Id(liabilityRow.getLeftLevel2Id());
            row.setLeftLevel3Id(liabilityRow.getLeftLevel3Id());
            row.setLeftLevel4Id(liabilityRow.getLeftLevel4Id());
            row.setLeftName(liabilityRow.getLeftName());
            BigDecimal amount = liabilityRow.getLeftAmount();
            row.setLeftAmount(AdcNumberFormatter.getDefault().setAmount(amount).negate());
            row.setLeftGroupId(liabilityRow.getLeftGroupId());
        }
        // Asset rows past the last liability row get an empty left side: zero ids, a null name and
        // a null amount.
        for (int i = liabilityCount; i < assetCount; i++) {
            GroupBalanceRow row = assetRows.elementAt(i);
            row.setRightRootId(row.getLeftRootId());
            row.setRightLevel2Id(row.getLeftLevel2Id());
            row.setRightLevel3Id(row.getLeftLevel3Id());
            row.setRightLevel4Id(row.getLeftLevel4Id());
            row.setRightName(row.getLeftName());
            row.setRightAmount(row.getLeftAmount());
            row.setRightGroupId(row.getLeftGroupId());
            row.setLeftRootId(0L);
            row.setLeftLevel2Id(0L);
            row.setLeftLevel3Id(0L);
            row.setLeftLevel4Id(0L);
            row.setLeftName((String) null);
            row.setLeftAmount((BigDecimal) null);
            row.setLeftGroupId(0L);
        }
        return assetRows;
    }

    /**
     * Sums the non-null balances as doubles, and returns 0.0 for an empty vector.
     */
    private static Double sumBalances(Vector groups) {
        Double total = 0.0;
        for (int i = 0; i < groups.size(); i++) {
            AccountGroup group = (AccountGroup) groups.elementAt(i);
            if (group.getBalance() != null) {
                total = total + group.getBalance().doubleValue();
            }
        }
        return total;
    }

    // walks the group tree below the root down to four levels and adds a row per sub group
    private void collectGroupRows(long rootId, Vector<GroupBalanceRow> rows, Vector entries, Vector groups,
            long level2Id, long level3Id, long level4Id, long depth) {
        // Depth counts tree levels with the root at 1. A call at depth 5 returns at once, which
        // stops the recursion below the fourth level.
        if (depth >= 5L) {
            return;
        }
        Vector children = new Vector<>();
        Vector accounts = new Vector<>();
        // The parent whose children are listed depends on the depth: the root at depth 1, then the
        // level-2, level-3 or level-4 id passed down.
        if (depth == 1L) {
            children = findChildGroups(rootId, groups);
        } else if (depth == 2L) {
            children = findChildGroups(level2Id, groups);
        } else if (depth == 3L) {
            children = findChildGroups(level3Id, groups);
        } else if (depth == 4L) {
            children = findChildGroups(level4Id, groups);
        }
        for (int i = 0; i < accounts.size(); i++) {
            LedgerAccount account = (LedgerAccount) accounts.elementAt(i);
            ReportFacade.getInstance();
            if (ValueFormatter.compare(account.getBalance(), null) != 0) {
                GroupBalanceRow row = new GroupBalanceRow();
                row.setLeftRootId(rootId);
                row.setLeftName(account.getName());
                row.setLeftAmount(account.getBalance());
                row.setLeftLevel2Id(rootId);
                row.setLeftLevel3Id(level2Id);
                row.setLeftLevel4Id(level3Id);
                rows.add(row);
            }
        }
        // Each child gets a row carrying the level ids down to itself. The ids are parameters, so
        // setting one for a child does not leak back to the caller. Example: root R with child A
        // and grandchild B yields A with ids (A, 0, 0) and then B with (A, B, 0), in depth-first
        // order.
        long nextDepth = depth + 1L;
        if (children != null) {
            boolean addRow = false;
            for (int i = 0; i < children.size(); i++) {
                AccountGroup child = (AccountGroup) children.elementAt(i);
                if (child.getName().equals("Inventory")) {
                    System.out.println(child.getName());
                }
                if (nextDepth == 2L) {
                    addRow = true;
                    level2Id = child.getId();
                } else if (nextDepth == 3L) {
                    addRow = true;
                    level3Id = child.getId();
                } else if (nextDepth == 4L) {
                    addRow = true;
                    level4Id = child.getId();
                }
                GroupBalanceRow row = new GroupBalanceRow();
                row.setLeftRootId(rootId);
                row.setLeftName(child.getName());
                // The amount is the group copy's amount field, not its balance, which is how the
                // profit group's adjusted amount reaches the sheet.
                row.setLeftAmount(child.getAmount());
                row.setLeftLevel2Id(level2Id);
                row.setLeftLevel3Id(level3Id);
                row.setLeftLevel4Id(level4Id);
                row.setLeftGroupId(child.getId());
                // Rows are added only for children at depths 2 to 4. Children of a level-4 group
                // would sit at depth 5: their rows are built but dropped, and the recursive call
                // returns at once.
                if (addRow) {
                    rows.add(row);
                }
                addRow = false;
                collectGroupRows(rootId, rows, entries, groups, level2Id, level3Id, level4Id, nextDepth);
            }
        }
    }

    // returns copies of the direct child groups, or null when there are none
    private static Vector findChildGroups(long parentId, Vector groups) {
        // Scans the whole list on every call, so each level costs one pass over all groups.
        Vector<AccountGroup> children = null;
        for (int i = 0; i < groups.size(); i++) {
            AccountGroup group = (AccountGroup) groups.elementAt(i);
            if (parentId == group.getParentId()) {
                if (children == null) {
                    children = new Vector<>();
                }
                // The copy carries only id, name, parent, code, amount and nature, so changing a
                // child does not touch the group in the caller's list.
                AccountGroup copy = new AccountGroup();
                copy.setId(group.getId());
                copy.setName(group.getName());
                copy.setParentId(group.getParentId());
                copy.setGroupCode(group.getGroupCode());
                copy.setAmount(group.getAmount());
                copy.setNature(group.getNature());
                children.add(copy);
            }
        }
        return children;
    }

    /** Builds the manufacturing, trading, profit and loss and balance sheet data, keyed by report section. */
    public final Hashtable<String, Vector> buildFinancialReport(Vector<LedgerAccount> vAccs,
            BigDecimal closingStock, boolean isFinalization, int stockCalcMode, Vector preparedEntries) {
        ReportFacade facade = ReportFacade.getInstance();

        // The session's amount formatter converts the stock entry values in mode 3.
        ValueFormatter lAd = facade.session.getAmountFormatter();

        // These are reset on every call. Only mode 3 fills them, and the statements read them only
        // in that mode.
        manufacturingStock = BigDecimal.ZERO;
        tradingStock = BigDecimal.ZERO;

        // stock mode 3: split the stock values into trading and manufacturing stock
        if (stockCalcMode == 3) {
            // Each prepared entry's value goes through Double and the formatter. It is added to
            // tradingStock when its ledger account's category is T, G or N, and to
            // manufacturingStock otherwise, including a null category. This must run before the
            // statements below, which credit these totals as C/Stock in mode 3.
            for (StockValueEntry stockEntry : (Vector<StockValueEntry>) preparedEntries) {
                LedgerAccount stockAccount = facade.getAccountMap().get(stockEntry.getLedgerId());
                if (stockAccount.getCategory() != null && (stockAccount.getCategory().equals("T") || stockAccount.getCategory().equals("G")
                        || stockAccount.getCategory().equals("N"))) {
                    tradingStock = tradingStock.add(lAd.toAmount(Double.valueOf(stockEntry.getValue())));
                } else {
                    manufacturingStock = manufacturingStock.add(lAd.toAmount(Double.valueOf(stockEntry.getValue())));
                }
            }
        }

        // These are child group id lists of reserved groups. The loops below use them to place
        // accounts and totals in balance sheet sections.
        Vector<Long> currentAssetIds = facade.getChildGroupIds(facade.getReservedGroupMap().get(43L).getId());
        Vector<Long> currentLiabilityIds = facade.getChildGroupIds(facade.getReservedGroupMap().get(71L).getId());
        Vector<Long> nclibilityIds = facade.getChildGroupIds(facade.getReservedGroupMap().get(70L).getId());
        Vector<Long> equityIds = facade.getChildGroupIds(facade.getReservedGroupMap().get(72L).getId());
        Vector<Long> stockIds = facade.getChildGroupIds(facade.getReservedGroupMap().get(10L).getId());

        Vector<Long> assetIds = facade.getChildGroupIds(facade.getReservedGroupMap().get(42L).getId());
        Vector<Long> suppliersSubIds = facade.getChildGroupIds(facade.getReservedGroupMap().get(16L).getId());
        Vector<Long> advToSubIds = facade.getChildGroupIds(facade.getReservedGroupMap().get(69L).getId());
        facade.getChildGroupIds(facade.getReservedGroupMap().get(68L).getId());

        Vector<com.as.common.LedgerRow> debitLedger = new Vector<>();

        Vector<com.as.common.LedgerRow> fixedAssets = new Vector<>();
        Vector<com.as.common.LedgerRow> currentAssets = new Vector<>();
        Vector<com.as.common.LedgerRow> inventory = new Vector<>();
        Vector<com.as.common.LedgerRow> nclibilities = new Vector<>();
        Vector<com.as.common.LedgerRow> equity = new Vector<>();

        Vector<com.as.common.LedgerRow> currentLiabilities = new Vector<>();
        Vector<com.as.common.LedgerRow> investments = new Vector<>();
        Vector<com.as.common.LedgerRow> branchEntries = new Vector<>();
        // assetTab and liabilityTab total the balances per flagged root group id. Key -2 holds
        // negative balances of type-11 accounts and key -1 holds positive balances of type-7
        // accounts, each later shown under its own name.
        Hashtable<Long, BigDecimal> assetTab = new Hashtable<>();
        Hashtable<Long, BigDecimal> liabilityTab = new Hashtable<>();

        Vector<LedgerAccount> currentAssetJEVector = new Vector<>();
        Vector<LedgerAccount> advToSupplierJEVector = new Vector<>();
        Vector<LedgerAccount> advFromCustomerJEVector = new Vector<>();
        Vector<LedgerAccount> branchJEVector = new Vector<>();
        Vector<LedgerAccount> investJEVector = new Vector<>();
        Vector<LedgerAccount> fixedAssetJEVector = new Vector<>();
        Vector<LedgerAccount> nclbJEVector = new Vector<>();
        Vector<LedgerAccount> clbJEVector = new Vector<>();

        Vector<LedgerAccount> equityJEVector = new Vector<>();

        // balCheck sums every section total, and whatever remains non-zero is shown as the current
        // year's profit or loss.
        BigDecimal balCheck = BigDecimal.ZERO;

        Vector<LedgerAccount> tvAllAccounts = vAccs;
        // A null list falls back to the session's account list.
        if (vAccs == null) {
            ReportFacade.getInstance();
            tvAllAccounts = facade.session.getAccountList();
        }

        // The prepared list drives the balance sheet and the statements below.
        tvAllAccounts = ClientUtils.cloneVector(tvAllAccounts);

        LedgerAccount account = null;

        // make the statements and keep them with the balance sheet results
        Hashtable<String, Vector> accounts = new Hashtable<>();
        // The statements run first, in this order, so the gross results, closing stocks and
        // netProfit used below all come from this same account list.
        accounts.put("MA", buildManufacturingStatement(tvAllAccounts, closingStock, isFinalization, stockCalcMode));
        accounts.put("TA", buildTradingStatement(tvAllAccounts, closingStock, isFinalization, stockCalcMode));
        accounts.put("PL", buildProfitLoss(tvAllAccounts));

        // iterate through the accounts to fill the vectors and tables
        for (Enumeration e = tvAllAccounts.elements(); e.hasMoreElements(); ) {
            account = (LedgerAccount) e.nextElement();
            // Zero balances are skipped; here the compare is against BigDecimal.ZERO.
            if (ValueFormatter.compare(account.getBalance(), BigDecimal.ZERO) == 0) {
                continue;
            }

            // Accounts are totalled under their nearest group flagged Y, and that id is stored on
            // the account. The type, however, comes from the account's own group.
            long groupId = findFlaggedAncestor(account.getGroupId());

            account.setRootGroupId(groupId);
            long accountType = findGroup(account.getGroupId()).getType();

            // Both tables add amounts through the formatter. The first get for a key returns null
            // from the Hashtable and is passed to setAmount as it is.
            if (currentAssetIds.contains(groupId)) {
                // asset account
                if (accountType == 11) {
                    // Within a current asset root, a type-11 account with a negative balance is
                    // totalled under -2 instead of its root. For example, balances of -300 and
                    // -200 give -500 under -2.
                    if (ValueFormatter.compare(account.getBalance(), BigDecimal.ZERO) == -1) {
                        assetTab.put(-2L, AdcNumberFormatter.getDefault().setAmount(assetTab.get(-2L)).add(AdcNumberFormatter.getDefault().setAmount(account.getBalance())));
                    } else {
                        assetTab.put(groupId, AdcNumberFormatter.getDefault().setAmount(assetTab.get(groupId)).add(AdcNumberFormatter.getDefault().setAmount(account.getBalance())));
                    }
                } else {
                    assetTab.put(groupId, AdcNumberFormatter.getDefault().setAmount(assetTab.get(groupId)).add(AdcNumberFormatter.getDefault().setAmount(account.getBalance())));
                }

            } else if (assetIds.contains(groupId)) {
                // liability account
                if (accountType == 7) {
                    // Within an assetIds root, a type-7 account with a positive balance is
                    // totalled under -1 instead of its root.
                    if (ValueFormatter.compare(account.getBalance(), BigDecimal.ZERO) == 1) {
                        liabilityTab.put(-1L, AdcNumberFormatter.getDefault().setAmount(liabilityTab.get(-1L)).add(AdcNumberFormatter.getDefault().setAmount(account.getBalance())));
                    } else {
                        liabilityTab.put(groupId, AdcNumberFormatter.getDefault().setAmount(liabilityTab.get(groupId)).add(AdcNumberFormatter.getDefault().setAmount(account.getBalance())));
                    }
                } else {
                    liabilityTab.put(groupId, AdcNumberFormatter.getDefault().setAmount(liabilityTab.get(groupId)).add(AdcNumberFormatter.getDefault().setAmount(account.getBalance())));

                }

            }

            // A positive balance becomes the debit, and anything else becomes the absolute credit;
            // the other field is not touched.
            if (account.getBalance().doubleValue() > 0) {
                account.setDebit(account.getBalance());
            } else {
                account.setCredit(account.getBalance().abs());
            }

            account.setGroupName(findGroup(account.getGroupId()).getName());

            // Within currentAssetIds, a root that is also in currentLiabilityIds, equityIds or
            // nclibilityIds routes the account to the fixed asset, investment or branch list. A
            // type-11 account with a customer goes to the advance-from-customer list, and the rest
            // become current assets.
            if (currentAssetIds.contains(account.getRootGroupId())) {
                if (currentLiabilityIds.contains(account.getRootGroupId())) {
                    fixedAssetJEVector.add(account);
                    continue;
                } else if (equityIds.contains(account.getRootGroupId())) {
                    investJEVector.add(account);
                    continue;
                } else if (nclibilityIds.contains(account.getRootGroupId())) {
                    branchJEVector.add(account);
                    continue;
                } else if (accountType == 11) {
                    if (account.getCustomer() != null) {
                        advFromCustomerJEVector.add(account);
                        continue;
                    }
                }

                currentAssetJEVector.add(account);
            } else if (assetIds.contains(account.getRootGroupId())) {
                // Within assetIds, an advToSubIds root goes to the clb list unless a type-7
                // account has a supplier. A suppliersSubIds root goes to the equity list, and all
                // other roots go to the nclb list. Accounts under neither root set go into no
                // list.
                if (advToSubIds.contains(account.getRootGroupId())) {
                    if (accountType == 7) {
                        if (account.getSupplier() != null) {
                            advToSupplierJEVector.add(account);
                            continue;
                        }
                    }

                    clbJEVector.add(account);

                } else if (suppliersSubIds.contains(account.getRootGroupId())) {
                    equityJEVector.add(account);
                } else {
                    nclbJEVector.add(account);

                }

            }

        }

        // add stock balances to asset hash
        Vector<LedgerAccount> manufacturingBook = loadEntries();
        // Stock accounts add to the asset totals only when the cache holds any.
        if (manufacturingBook != null && manufacturingBook.size() > 0) {
            manufacturingBook = (Vector<LedgerAccount>) manufacturingBook.clone();

            // With a positive closing stock, the first stock account's balance is replaced by the
            // closing stock from both statements, and only that account is added. The vector copy
            // is shallow, so the cached account's balance is restored afterwards.
            if (ValueFormatter.compare(closingStock, null) == 1) {
                // The combined closing stock is added under the first stock account's own group
                // id, not its flagged ancestor. For example, manufacturing 700 and trading 300 add
                // 1000.
                account = manufacturingBook.elementAt(0);
                BigDecimal savedBalance = account.getBalance();
                account.setBalance(AdcNumberFormatter.getDefault().setAmount(manufacturingClosingStock).add(AdcNumberFormatter.getDefault().setAmount(tradingClosingStock)));
                assetTab.put(account.getGroupId(), AdcNumberFormatter.getDefault().setAmount(assetTab.get(account.getGroupId())).add(AdcNumberFormatter.getDefault().setAmount(account.getBalance())));
                account.setBalance(savedBalance);
            } else {

                // Without a positive closing stock, each non-zero stock balance is added under its
                // flagged ancestor, but only when that root is a current asset or stock root.
                for (int index = 0; index < manufacturingBook.size(); index++) {
                    account = manufacturingBook.elementAt(index);

                    if (ValueFormatter.compare(account.getBalance(), null) == 0) {
                        continue;
                    }
                    long groupId = findFlaggedAncestor(account.getGroupId());

                    if (currentAssetIds.contains(groupId)
                            || stockIds.contains(groupId)) {
                        assetTab.put(groupId, AdcNumberFormatter.getDefault().setAmount(assetTab.get(groupId)).add(AdcNumberFormatter.getDefault().setAmount(account.getBalance())));
                    }

                }

            }

        }

        // fill the asset ledger
        for (Enumeration groupEnum = assetTab.keys(); groupEnum.hasMoreElements(); ) {
            // Keys come out in the Hashtable's enumeration order, not in the order of insertion,
            // so rows within a category follow that order.
            Long groupId = (Long) groupEnum.nextElement();
            AccountGroup group = ReportFacade.getInstance().getPrimaryItem(groupId.longValue());

            // Totals that compare as zero get no row and do not enter balCheck.
            if (ValueFormatter.compare(assetTab.get(groupId), null) == 0) {
                continue;
            }

            balCheck = balCheck.add(AdcNumberFormatter.getDefault().setAmount(assetTab.get(groupId)));

            LedgerRow entry = new LedgerRow();
            entry.setSection("ASSETS");

            entry.setAmount(AdcNumberFormatter.getDefault().setAmount((assetTab.get(groupId))));

            // The -2 key has no group of its own, so it gets a fixed name and id.
            if (groupId.longValue() == -2) {
                entry.setName("Advance from Customer");
                entry.setGroupId(-2L);

            } else {
                entry.setName(group.getName());
                entry.setGroupId(group.getId());
            }

            // find primary grp => inventory or other
            if (groupId.longValue() != -2 && !currentAssetIds.contains(group.getId())) {
                // A root outside currentAssetIds is placed by the first of these lists that holds
                // it. A root in none of them gets no category and is added to no list, but its
                // total still counts in balCheck.
                if (currentLiabilityIds.contains(group.getId())) {
                    entry.setCategory("FIXED ASSETS");
                    fixedAssets.add(entry);
                } else if (stockIds.contains(group.getId())) {
                    entry.setCategory("INVENTORY");
                    inventory.add(entry);
                } else if (equityIds.contains(group.getId())) {
                    entry.setCategory("INVESTMENTS");
                    investments.add(entry);
                } else if (nclibilityIds.contains(group.getId())) {
                    entry.setCategory("BRANCHES");
                    branchEntries.add(entry);
                }

            } else {
                // Current asset roots and the -2 total both land in CURRENT ASSETS.
                entry.setCategory("CURRENT ASSETS");
                currentAssets.add(entry);
            }

        }

        // fill the liability ledger
        for (Enumeration e = liabilityTab.keys(); e.hasMoreElements(); ) {
            Long groupId = (Long) e.nextElement();
            AccountGroup group = ReportFacade.getInstance().getPrimaryItem(groupId.longValue());

            if (ValueFormatter.compare(liabilityTab.get(groupId), null) == 0) {
                continue;
            }

            balCheck = balCheck.add(AdcNumberFormatter.getDefault().setAmount(liabilityTab.get(groupId)));

            LedgerRow entry = new LedgerRow();
            entry.setSection("LIABILITIES");

            entry.setAmount(AdcNumberFormatter.getDefault().setAmount(liabilityTab.get(groupId)));

            // The -1 key likewise gets a fixed name and id.
            if (groupId.longValue() == -1) {
                entry.setName("Advance to Supplier");
                entry.setGroupId(-1L);
            } else {
                entry.setName(group.getName());
                entry.setGroupId(group.getId());
            }

            // find primary grp
            if (groupId.longValue() != -1 && !advToSubIds.contains(group.getId())) {

                // Roots in suppliersSubIds move to the EQUITY section and skip the category below.
                // Other roots outside advToSubIds become non-current liabilities, and advToSubIds
                // roots and the -1 total become current liabilities.
                if (suppliersSubIds.contains(group.getId())) {
                    entry.setSection("EQUITY");
                    entry.setCategory("EQUITY");
                    equity.add(entry);
                    continue;
                }

                entry.setCategory("NON-CURRENT LIABILITIES");
                nclibilities.add(entry);
            } else {
                entry.setCategory("CURRENT LIABILITIES");
                currentLiabilities.add(entry);
            }

        }

        // With a positive closingStock, the profit line uses netProfit from buildProfitLoss
        // instead of the summed section totals.
        if (ValueFormatter.compare(closingStock, null) == 1) {
            balCheck = netProfit;
        }

        // The row amount is balCheck negated, so it offsets the net of all section totals. For
        // example, assets of 5000 and liabilities of -4300 give balCheck 700 and a Current Years
        // Profit row of -700.
        if (ValueFormatter.compare(balCheck, null) != 0) {
            LedgerRow entry = new LedgerRow();
            entry.setSection("EQUITY");
            entry.setCategory("EQUITY");
            if (ValueFormatter.compare(balCheck, null) == 1) {
                entry.setName("Current Years Profit");
            } else {
                entry.setName("Current Years Loss");
            }
            entry.setAmount(AdcNumberFormatter.getDefault().setAmount(balCheck.negate()));

            entry.setAmount(entry.getAmount());

            equity.add(entry);

        }

        // The BS list puts equity and the liability sections before the asset sections.
        debitLedger.addAll(equity);
        debitLedger.addAll(currentLiabilities);
        debitLedger.addAll(nclibilities);
        debitLedger.addAll(branchEntries);
        debitLedger.addAll(fixedAssets);
        debitLedger.addAll(investments);
        debitLedger.addAll(inventory);
        debitLedger.addAll(currentAssets);

        accounts.put("BS", debitLedger);
        // Each detail list is sorted in place before it is stored, so the result holds the same
        // account objects that were updated in the loop above.
        accounts.put("CAssets", sortEntries(currentAssetJEVector));
        accounts.put("Branch", sortEntries(branchJEVector));
        accounts.put("Invest", sortEntries(investJEVector));
        accounts.put("FAssets", sortEntries(fixedAssetJEVector));
        accounts.put("NCLib", sortEntries(nclbJEVector));
        accounts.put("CLib", sortEntries(clbJEVector));
        accounts.put("Equity", sortEntries(equityJEVector));
        accounts.put("AdvFromCustomer", sortEntries(advFromCustomerJEVector));
        accounts.put("AdvToSupplier", sortEntries(advToSupplierJEVector));

        return accounts;
    }

    /**
     * Sorts the given vector in place with InvoiceNameComparator and returns that same vector.
     */
    private Vector<LedgerAccount> sortEntries(Vector<LedgerAccount> vector) {
        InvoiceNameComparator comparator = new InvoiceNameComparator(this);
        Collections.sort(vector, comparator);

        return vector;
    }

    // walks up the group tree from the given group to the first one flagged "Y" and returns its id
    private long findFlaggedAncestor(long id) {
        // If the starting group is itself flagged Y, its own id is returned. Otherwise the walk
        // follows parent ids and relies on each chain reaching a flagged group.
        long groupId = id;
        AccountGroup currentGroup = findGroup(groupId);
        while (currentGroup.getPrimaryFlag() == null || !currentGroup.getPrimaryFlag().equals("Y")) {
            groupId = currentGroup.getParentId();
            currentGroup = findGroup(groupId);
        }
        return groupId;
    }

    // returns the primary group for the id, or the secondary group when there is no primary one
    private AccountGroup findGroup(long id) {
        ReportFacade facade = ReportFacade.getInstance();
        AccountGroup group = facade.getPrimaryItem(id);
        if (group == null) {
            group = facade.getSecondaryItem(id);
        }
        return group;
    }
}
