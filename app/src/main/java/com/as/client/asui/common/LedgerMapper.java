package com.as.client.asui.common;

import com.as.common.messages.LedgerAccount;

/** Maps a ledger account to the reference text a voucher line carries for it (013 CashEntryDialog). */
public final class LedgerMapper {

    private static LedgerMapper instance;

    public static LedgerMapper getInstance() {
        if (instance == null) {
            instance = new LedgerMapper();
        }
        return instance;
    }

    /** The ledger's own reference as text; null for no ledger or no reference. */
    public final String toReference(LedgerAccount ledger) {
        if (ledger == null || ledger.getReference() == null) {
            return null;
        }
        return String.valueOf(ledger.getReference());
    }
}
