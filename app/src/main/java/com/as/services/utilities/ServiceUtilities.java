package com.as.services.utilities;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.LedgerAccount;

/**
 * Finance form helpers under the name 004 ChallanEntryPanel calls them: resolveLedger gives the
 * id of the ledger of a name (the challan's "issued to" party, whose tax rule the Tax-2 of the
 * challan is worked out by).
 */
public final class ServiceUtilities {

    private static final ServiceUtilities instance = new ServiceUtilities();

    private ServiceUtilities() {
    }

    public static ServiceUtilities getInstance() {
        return instance;
    }

    /** The id of the ledger with this name (ClientDataCache.getLedgerAccountsByName); 0 when there is none. */
    public static long resolveLedger(String ledgerName) {
        LedgerAccount ledger = ledgerName == null ? null : ClientDataCache.getInstance().getLedgerAccountsByName().get(ledgerName.trim());
        return ledger == null ? 0L : ledger.getId();
    }
}
