package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Collections;

/** Ledger account names for name choices (030 ReportFilterDialog: the picked name is looked up in
 * AppCache2.getAccountsByName); "All" first when asked for. */
public final class AccountListProvider {

    private static AccountListProvider instance;

    public static AccountListProvider getInstance() {
        if (instance == null) {
            instance = new AccountListProvider();
        }
        return instance;
    }

    public final ArrayList getAccountNames(boolean allOption) {
        ArrayList names = new ArrayList(AppCache2.getInstance().getAccountsByName().keySet());
        Collections.sort(names);
        if (allOption) {
            names.add(0, "All");
        }
        return names;
    }
}
