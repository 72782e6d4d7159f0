package com.as.client.asui.common;

import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;

/**
 * New master records for the importers, with the parts the import fills in already present.
 */
public final class AccountFactory {

    private static AccountFactory instance;

    public static synchronized AccountFactory getInstance() {
        if (instance == null) {
            instance = new AccountFactory();
        }
        return instance;
    }

    /** A new ledger account with empty tax details (AccountExcelImporter fills them per column). */
    public LedgerAccount createLedger() {
        LedgerAccount account = new LedgerAccount();
        account.setTaxDetails(new TaxDetails());
        return account;
    }
}
