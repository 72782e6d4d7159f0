package com.as.client.asui.common;

import com.as.common.messages.LedgerAccount;

/**
 * Ledger account checks of the voucher forms (ImportBankStatementDialog).
 */
public final class LedgerHelper {

    private static LedgerHelper instance;

    public static synchronized LedgerHelper getInstance() {
        if (instance == null) {
            instance = new LedgerHelper();
        }
        return instance;
    }

    /** The account type of the ledger (e.g. "L" ledger, "S"), carried on the voucher entry. */
    public static String getLedgerType(LedgerAccount ledger) {
        return ledger == null ? null : ledger.getAccountType();
    }

    /** True for a ledger the user may not post to (BillCalculator.isRestrictedLedger). */
    public static boolean isRestricted(long ledgerId) {
        return BillCalculator.isRestrictedLedger(ledgerId);
    }
}
