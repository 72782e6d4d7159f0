package com.as.client.asui.common;

import com.as.common.messages.LedgerAccount;

import java.util.ArrayList;

/**
 * The branch's ledgers by name, as 004 GstReverseChargeDialog's item row of a reverse-charge
 * service invoice lists them and looks the chosen one up (its rate is applied to the tax base):
 * the ledgers ClientDataCache holds for the logged-in branch.
 */
public final class BranchAccountsService {

    private static final BranchAccountsService instance = new BranchAccountsService();

    private BranchAccountsService() {
    }

    public static BranchAccountsService getInstance() {
        return instance;
    }

    /** The names of the held ledgers, once each, sorted when asked. */
    public ArrayList getLedgerNames(boolean sorted) {
        return AccountListProvider.getInstance().getLedgerNames(ClientDataCache.getInstance().getAccountRecords(), sorted);
    }

    /** The held ledger of this name (= ClientDataCache.findLedger), null when none. */
    public LedgerAccount findLedger(String name) {
        return ClientDataCache.getInstance().findLedger(name);
    }
}
