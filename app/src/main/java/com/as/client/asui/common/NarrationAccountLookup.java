package com.as.client.asui.common;

import java.util.ArrayList;

/**
 * The accounts a voucher line's narration may name (004 ReceiptVoucherPanel's narration account field):
 * the party (job worker) accounts, by name, as AppCache2 lists the workers.
 */
public final class NarrationAccountLookup {

    private static final NarrationAccountLookup INSTANCE = new NarrationAccountLookup();

    private NarrationAccountLookup() {
    }

    public static NarrationAccountLookup getInstance() {
        return INSTANCE;
    }

    /** The party account names; with allOption, "All" first. Empty while no workers are held. */
    public static ArrayList getAccounts(boolean allOption) {
        ArrayList names = new ArrayList();
        if (allOption) {
            names.add("All");
        }
        ArrayList workers = AppCache2.getInstance().getWorkerNames(false);
        if (workers != null) {
            names.addAll(workers);
        }
        return names;
    }
}
