package com.as.client.asui.common;

/**
 * Mobile (passbook) access of ledger accounts: removing an account's access sends the mobile
 * passbook delete request (ServerRequests.deleteMobilePassbook, DELETE_MOBILE_PASSBOOK); the
 * finance context drops the passbook on the reply.
 */
public class MobileAccessService {

    private static MobileAccessService instance;

    protected MobileAccessService() {
    }

    public static MobileAccessService getInstance() {
        if (instance == null) {
            instance = new MobileAccessService();
        }
        return instance;
    }

    /** Removes the mobile access of an account (004 AccountListReport). */
    public void deleteAccount(long accountId) {
        ServerRequests.deleteMobilePassbook(accountId);
    }
}
