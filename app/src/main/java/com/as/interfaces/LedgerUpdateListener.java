package com.as.interfaces;

import com.as.common.messages.LedgerAccount;

/** A window told when a ledger was created or changed, so it refreshes its ledger lists. Windows of other parts may take the same call with their own record type. */
public interface LedgerUpdateListener {

    default void updateLedgerList(LedgerAccount ledger) {
    }
}
