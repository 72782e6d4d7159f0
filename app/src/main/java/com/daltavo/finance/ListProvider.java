package com.daltavo.finance;

import com.as.client.asui.common.AccountListProvider;

/**
 * 004 EntryDialog's name for AccountListProvider (the name lists of the finance forms; the
 * round-off value of a MODIFY_ROUND_OFF choice).
 */
final class ListProvider extends AccountListProvider {

    private static ListProvider instance;

    private ListProvider() {
    }

    public static ListProvider getInstance() {
        if (instance == null) {
            instance = new ListProvider();
        }
        return instance;
    }
}
