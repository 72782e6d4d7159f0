/*
 * Keeps a lazily created singleton that holds report panels keyed by Long, and prices order line
 * items against rates cached in ClientDataCache. For each item it finds a rate by walking up the
 * item's group hierarchy until a rate for the account is found. Static helpers find the first
 * selected ledger entry, sort a Vector in place, map entry types to signed codes, write running
 * balances into TDS entries and turn account-type letters into labels.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.common.LineItem;
import com.as.common.TdsEntry;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.LedgerEntry;
import com.as.common.messages.TdsRate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public final class FinanceTotals
{

    private Hashtable<Long, AsuiReportPanelTopComponent> reportPanels = new Hashtable();
    private static FinanceTotals instance = null;

    public static FinanceTotals getInstance()
    {
        if (instance == null)
        {
            instance = new FinanceTotals();
        }
        return instance;
    }

    /**
     * If the map has been set to null, a fresh empty map is built, so callers never receive null.
     */
    public final Hashtable<Long, AsuiReportPanelTopComponent> getReportPanels()
    {
        if (reportPanels == null)
        {
            reportPanels = new Hashtable<>();
        }
        return reportPanels;
    }

    /**
     * Debit amounts reduce the total and credit amounts increase it; for example, a debit priced
     * at 10 and a credit priced at 25 give 15. A null vector gives zero.
     */
    public final BigDecimal calculateTotal(final Vector<LineItem> orderItems)
    {
        BigDecimal toReturnAmount = BigDecimal.ZERO;

        if (orderItems != null)
        {
            for (LineItem item : orderItems)
            {
                ClientDataCache.getInstance();
                // A side is priced only when ClientUtils.compare ranks its amount apart from null.
                if (ClientUtils.compare(item.getDebitAmount(), null) != 0)
                {
                    toReturnAmount = toReturnAmount.subtract(computeAmount(item.getAccountId(), item.getDebitItemId(), item.getDebitAmount(), item.getDebitQty()));
                }
                ClientDataCache.getInstance();
                if (ClientUtils.compare(item.getCreditAmount(), null) != 0)
                {
                    toReturnAmount = toReturnAmount.add(computeAmount(item.getAccountId(), item.getCreditItemId(), item.getCreditAmount(), item.getCreditQty()));
                }
            }
        }
        return toReturnAmount;
    }

    /**
     * Despite their names, dr receives the item's amount and cr its quantity. The result is zero
     * unless both ids are positive, rates exist for the account, the item has a cached balance and
     * a matching rate is found.
     */
    private BigDecimal computeAmount(final long ledgerId, final long itemId, final BigDecimal dr, final BigDecimal cr)
    {
        if (itemId > 0 && ledgerId > 0)
        {
            final long accountId = ledgerId;
            final long productId = itemId;
            Vector itemBalances = ClientDataCache.getInstance().getTdsRates(accountId);
            TdsRate tdsItem = null;
            ItemBalance balance = (ItemBalance) ClientDataCache.getInstance().getItemBalances().get(productId);

            if (itemBalances != null && itemBalances.size() > 0 && balance != null)
            {
                // walk up the group hierarchy until a rate for the account is found
                while (tdsItem == null && balance != null && balance.getLevel() != 10)
                {
                    // The scan does not stop early, so if several rates match the same account and
                    // group, the last one wins.
                    for (int cnt = 0; cnt < itemBalances.size(); cnt++)
                    {
                        TdsRate tmp = (TdsRate) itemBalances.elementAt(cnt);
                        if (accountId == tmp.getAccountId() && tmp.getGroupId() == balance.getGroupId())
                        {
                            tdsItem = tmp;
                        }
                    }
                    if (tdsItem == null)
                    {
                        // This moves to the parent group; the walk ends when a rate is found, when
                        // a parent is missing from the cache, or when it reaches a level-10 node,
                        // which is itself never checked.
                        balance = (ItemBalance) ClientDataCache.getInstance().getItemBalances().get(balance.getParentId());
                    }
                }
            }
            if (tdsItem != null)
            {
                ClientDataCache.getInstance();
                // A positive percentage prices by percent of the amount, e.g. 200 at 5 percent
                // gives 5/100 = 0.050000 and a result of 10.000000. Otherwise the quantity is
                // multiplied by the flat rate, e.g. 3 at a rate of 4 gives 12.
                if (ClientUtils.compare(tdsItem.getPercentage(), BigDecimal.ZERO) == 1)
                {
                    return dr.multiply(tdsItem.getPercentage().divide(new BigDecimal(100), 6, RoundingMode.HALF_UP));
                }
                return cr.multiply(tdsItem.getRate());
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * The search runs through ledgers in cache order, then through their entries, and returns the
     * first selected entry; the result is null when nothing is selected or no ledger has entries.
     */
    public static LedgerEntry findSelectedEntry()
    {
        Vector ledgers = AppCache2.getInstance().getLedgerAccounts();

        Iterator itr = ledgers.iterator();

        while (itr.hasNext())
        {
            LedgerAccount ledger = (LedgerAccount) itr.next();
            Vector entries = ledger.getEntries();

            if (entries != null)
            {
                Iterator entryItr = entries.iterator();

                while (entryItr.hasNext())
                {
                    LedgerEntry entry = (LedgerEntry) entryItr.next();

                    if (entry.isSelected())
                    {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The sort happens in place, so the vector that is returned is the same one that was passed
     * in.
     */
    public static Vector sortByComparator(Vector unsortedMap)
    {
        Collections.sort(unsortedMap, new SortComparator());

        return unsortedMap;
    }

    /**
     * A credit gets the positive code and a debit the negative one, except CC, where this is
     * reversed. Unknown types fall back to ±100, and a null entryType throws NullPointerException.
     */
    public static int getSignCode(String entryType, boolean isCredit)
    {
        if (entryType.equals("S"))
        {
            return isCredit ? 1 : -1;
        }
        else if (entryType.equals("PR"))
        {
            return isCredit ? 2 : -2;
        }
        else if (entryType.equals("SI"))
        {
            return isCredit ? 3 : -3;
        }
        else if (entryType.equals("P"))
        {
            return isCredit ? 4 : -4;
        }
        else if (entryType.equals("CD"))
        {
            return isCredit ? 5 : -5;
        }
        else if (entryType.equals("JD"))
        {
            return isCredit ? 6 : -6;
        }
        else if (entryType.equals("JI"))
        {
            return isCredit ? 50 : -50;
        }
        else if (entryType.equals("I"))
        {
            return isCredit ? 51 : -51;
        }
        else if (entryType.equals("SR"))
        {
            return isCredit ? 52 : -52;
        }
        else if (entryType.equals("O"))
        {
            return isCredit ? 53 : -53;
        }
        else if (entryType.equals("W"))
        {
            return isCredit ? 54 : -54;
        }
        else if (entryType.equals("R"))
        {
            return isCredit ? 55 : -55;
        }
        else if (entryType.equals("CC"))
        {
            return isCredit ? -56 : 56;
        }
        else if (entryType.equals("JC"))
        {
            return isCredit ? 57 : -57;
        }
        else
        {
            return isCredit ? 100 : -100;
        }
    }

    public static BigDecimal recalculateBalances(final Vector<TdsEntry> entries)
    {
        BigDecimal balance = BigDecimal.ZERO;

        // Each entry receives the running balance up to and including itself, in vector order; for
        // example, a debit of 100 followed by a credit of 40 stores 100 and then 60.
        for (TdsEntry entry : entries)
        {
            ClientDataCache.getInstance();
            ClientDataCache.getInstance();
            balance = balance.add(ClientUtils.zeroIfNull(entry.getDebit()));
            ClientDataCache.getInstance();
            balance = balance.subtract(ClientUtils.zeroIfNull(entry.getCredit()));
            // The balance is passed through the formatter at every step, so any rounding it
            // applies carries forward into later entries.
            balance = AdcNumberFormatter.getDefault().setAmount(balance);
            entry.setBalance(balance);
            entry.setClosingBalance(balance);
        }
        ClientDataCache.getInstance();
        // An empty vector yields the formatted value of zero.
        return AdcNumberFormatter.getDefault().setAmount(balance);
    }

    /**
     * A null code throws NullPointerException in the string switch, and an unlisted code is
     * returned unchanged as its own label.
     */
    public static String getAccountTypeName(final String accountType)
    {
        switch (accountType)
        {
            case "A":
                return "Agent";
            case "B":
                return "Systm Accounts";
            case "C":
                return "Student";
            case "E":
                return "Employee";
            case "G":
                return "Restaurant Table";
            case "H":
                return "Hotel Visitor";
            case "I":
                return "Patient";
            case "J":
                return "Branch Account";
            case "L":
                return "Fin Account";
            case "O":
                return "Outsource Book";
            case "P":
                return "Purchase Book";
            case "R":
                return "Hotel Room";
            case "S":
                return "Sale Book";
            case "T":
                return "Society Towers";
            case "W":
                return "Prd Wages";
            default:
                return accountType;
        }
    }

    /** = getAccountTypeName (004 account list). */
    public static String getTypeName(final String accountType)
    {
        return getAccountTypeName(accountType);
    }
}
