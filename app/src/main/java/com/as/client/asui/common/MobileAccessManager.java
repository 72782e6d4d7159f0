package com.as.client.asui.common;

/**
 * MobileAccessService under the name 004's ResponseDispatcher uses: revokeAccess = deleteAccount
 * (the ledgers past the company's mobile access limit lose their access).
 */
public final class MobileAccessManager extends MobileAccessService {

    private static MobileAccessManager instance;

    private MobileAccessManager() {
    }

    public static MobileAccessManager getInstance() {
        if (instance == null) {
            instance = new MobileAccessManager();
        }
        return instance;
    }

    /** Removes the mobile access of a ledger (deleteAccount). */
    public void revokeAccess(long ledgerId) {
        deleteAccount(ledgerId);
    }
}
