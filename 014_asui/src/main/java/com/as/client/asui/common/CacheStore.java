package com.as.client.asui.common;

import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;

/**
 * Look-ups by name in the lists held by the central client context.
 */
public final class CacheStore {

    private static CacheStore instance;

    private CacheStore() {
    }

    public static synchronized CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }

    /** The ledger of that name (e.g. "CGST"), null when there is none. */
    public LedgerAccount getLedgerByName(String name) {
        return ClientDataCache.getLedgerByName(name);
    }

    /** The group of that name (e.g. "Raw Material"), null when there is none. */
    public static ItemGroup findGroup(String name) {
        return name == null ? null : ClientDataCache.getInstance().getGroupsByName().get(name);
    }

    /** Drops the keyed value cached under that key (e.g. an item code no longer in the item list). */
    public void invalidate(Object key) {
        ClientDataCache.getInstance().remove(com.as.common.utils.StringUtils.toText(key));
    }

    /** The id of the shelf of that name, 0 when there is none (SaleInvoicePanel6). */
    public static long getShelfId(String name) {
        com.as.common.messages.Shelf shelf = name == null ? null : ClientDataCache.getInstance().getShelvesByName().get(name.trim());
        return shelf == null ? 0L : shelf.getId();
    }

    /**
     * Whether the text names a cached item (SaleInvoicePanel6's item field, which then reads the item by
     * that name); when not and showError, says so. The alternate key (SalesTopComponent.getAlternateKey) is not read.
     */
    public boolean validateItem(String itemName, Object alternateKey, boolean showError) {
        ClientDataCache cache = ClientDataCache.getInstance();
        if (itemName != null && cache.getItemsByCode().get(itemName) != null) {
            return true;
        }
        if (showError) {
            MessageDialogs.showError(cache.getFrame(), "Item does not exist");
        }
        return false;
    }

    /** The ledger of that name, null when there is none (AccountExcelImporter). */
    public LedgerAccount findLedger(String name) {
        return getLedgerByName(name);
    }

    /** The state of that name, null when there is none (AccountExcelImporter). */
    public com.as.common.messages.City findState(String name) {
        if (name == null) {
            return null;
        }
        com.as.common.messages.City state = ClientDataCache.getInstance().getPrimaryStateByName(name.trim());
        return state != null ? state : ClientDataCache.getInstance().getSecondaryStateByName(name.trim());
    }

    /**
     * The group names of the list that are not groups yet (blank names left out), which the account
     * import asks the server to create (request 815) under the parent group, of the account type
     * given, before creating the accounts.
     */
    public java.util.Vector filterByGroup(java.util.Vector names, String parentGroup, String accountType) {
        java.util.Vector missing = new java.util.Vector();
        for (Object name : names) {
            if (name != null && name.toString().trim().length() > 0 && findGroup(name.toString()) == null
                    && !missing.contains(name)) {
                missing.add(name);
            }
        }
        return missing;
    }
}
