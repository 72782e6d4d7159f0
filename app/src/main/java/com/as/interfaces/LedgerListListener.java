package com.as.interfaces;

/**
 * A window told when a ledger is added to the session's ledger list (the finance context: a new
 * worker's ledger; EnterPoolMoneyGroupDialog reloads its account suggestions).
 */
public interface LedgerListListener {

    void updateLedgerList(com.as.common.messages.LedgerAccount ledger);
}
