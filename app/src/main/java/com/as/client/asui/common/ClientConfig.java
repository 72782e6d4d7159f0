package com.as.client.asui.common;

import java.util.Vector;

/**
 * The record lists a finance window offers in its account choice (004 ClearingStatementPanel:
 * the account combo of the clearing statement, filled through AccountListProvider.getNames; the
 * chosen name is looked up as a ledger account).
 */
public final class ClientConfig {

    private static ClientConfig instance;

    public static ClientConfig getInstance() {
        if (instance == null) {
            instance = new ClientConfig();
        }
        return instance;
    }

    /** The accounts the window starts with: all ledger accounts. */
    public final Vector getDefaultFilter() {
        return getAccountFilter();
    }

    /** The accounts of the account-wise ("ACS") statement: all ledger accounts. */
    public final Vector getAccountFilter() {
        return AppCache2.getInstance().getLedgers();
    }
}
