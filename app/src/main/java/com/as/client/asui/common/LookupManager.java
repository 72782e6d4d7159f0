package com.as.client.asui.common;

/**
 * The lookup (master) form a LookupField offers for its entries. Ledger accounts use the ledger
 * master, form 1, as the account fields of 011 and 030 set it.
 */
public final class LookupManager {

    /** The ledger master form. */
    public static final int LEDGER_FORM = 1;

    private static LookupManager instance;

    public static synchronized LookupManager getInstance() {
        if (instance == null) {
            instance = new LookupManager();
        }
        return instance;
    }

    private LookupManager() {
    }

    /** The form for the ledgers of an account group: the ledger master when the group exists, else none (0). */
    public int getMasterType(long groupId) {
        return ClientDataCache.getInstance().findAccountGroupById(groupId) != null ? LEDGER_FORM : 0;
    }
}
