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
        return keyOf(entry.getLedgerId(), entry.getItemId(), entry.getLedgerGroupId(), entry.getItemGroupId(),
                entry.getTypeId(), entry.getStyleId());
    }

    /** The key of the combination of these ids (0 = All/General); = ItemKeyUtil.buildKey of a saved row. */
    public static String keyOf(long ledgerId, long itemId, long ledgerGroupId, long itemGroupId, long typeId,
            long styleId) {
        return ledgerId + "#" + itemId + "#" + ledgerGroupId + "#" + itemGroupId + "#" + typeId + "#" + styleId;
    }
}
