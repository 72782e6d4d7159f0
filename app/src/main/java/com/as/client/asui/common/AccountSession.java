package com.as.client.asui.common;

import com.as.common.messages.LedgerAccount;

/**
 * The ledger account a create-account form is filling (010 BranchDialog builds a new branch
 * account in it): refresh starts a new, empty account, getAccount returns the current one.
 */
public final class AccountSession {

    private static LedgerAccount account;

    private AccountSession() {
    }

    public static void refresh() {
        account = new LedgerAccount();
    }

    public static LedgerAccount getAccount() {
        if (account == null) {
            refresh();
        }
        return account;
    }
}
