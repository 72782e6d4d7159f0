package com.as.interfaces;

/**
 * Account creation listener: told by the finance context when a ledger account is created or refused.
 */
public interface AccountCreationListener {
    /** A ledger account was created. */
    void accountCreated(com.as.common.messages.LedgerAccount account);

    /** Creating a ledger account failed. */
    void accountCreationFailed(com.as.common.messages.LedgerAccount account);
}
