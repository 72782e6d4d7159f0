/*
 * Gathers ledger accounts from the application cache and opens them in a ledger account list
 * report. Debtor and creditor accounts are kept when the formatter's comparison of their balance
 * with null is non-zero, and their group name is filled in first. Other accounts are kept only
 * when their balance compared with zero returns exactly 1.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Collects the accounts with a non-zero or positive balance, fills in
 * their group names and shows them in the ledger account list.
 */
public final class SaleBatchBuilder {

    private ReportFacade context = ReportFacade.getInstance();
    private ValueFormatter formatter;

    public SaleBatchBuilder() {
       formatter = context.session.getFormatter();
    }

    public final void collectItems() {

        Vector unTaxbills =   new Vector();

        Vector bills = com.as.client.asui.common.AppCache2.getInstance().getDebtorCreditors();
        if (bills.size() > 0) {
            for (int i = 0; i < bills.size(); i++) {
                LedgerAccount acc = (LedgerAccount) bills.elementAt(i);

                if (formatter.compare(acc.getBalance(), null) != 0) {
                    // The group name comes from the primary group map by group id and is set on
                    // the cached account object itself.
                    acc.setGroupName(context.session.getPrimaryGroupMap().get(acc.getGroupId()).getName());
                    unTaxbills.add(acc);
                }
            }
        }

        Vector taxbills =com.as.client.asui.common.AppCache2.getInstance().getOtherAccounts();

        if (taxbills != null) {

            for (int i = 0; i < taxbills.size(); i++) {
                LedgerAccount acc = (LedgerAccount) taxbills.elementAt(i);
                // Only a comparison result of exactly 1 counts, and these accounts keep their
                // group name unchanged.
                if (formatter.compare(acc.getBalance(), BigDecimal.ZERO) == 1) {
                     unTaxbills.add(acc);
                }
            }
        }
       // Both account kinds go to the report as one list, debtors and creditors first.
       new LedgerAccountListReport(unTaxbills,false);
    }

}
