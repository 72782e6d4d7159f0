package com.as.client.asui;

import com.as.common.messages.GroupTaxEntry;

/**
 * Key of a group tax relation row (ClientDataCache.findGroupTax): the combination the row is set
 * for, ledger, item, ledger group, item group, type and style ids (0 = All/General), as 004
 * GroupTaxRelationDialog compares rows for "Taxes already exist for this combination".
 */
public final class EntryKeys {

    private EntryKeys() {
    }

    public static String keyOf(GroupTaxEntry entry) {
        return entry.getLedgerId() + "#" + entry.getItemId() + "#" + entry.getLedgerGroupId() + "#"
                + entry.getItemGroupId() + "#" + entry.getTypeId() + "#" + entry.getStyleId();
    }
}
