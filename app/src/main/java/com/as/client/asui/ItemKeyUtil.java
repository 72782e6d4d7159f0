package com.as.client.asui;

import com.as.common.messages.Fee;
import com.as.common.messages.GroupTaxEntry;

/**
 * Key of a saved group tax row (Fee) in ClientDataCache's line-item index: the row's combination,
 * as EntryKeys.keyOf gives it for the group tax form's rows (GroupTaxEntry is a Fee). A row with
 * only account and item is keyed with All/General (0) for the groups, type and style.
 */
public final class ItemKeyUtil {

    private ItemKeyUtil() {
    }

    public static String buildKey(Fee fee) {
        if (fee instanceof GroupTaxEntry) {
            return EntryKeys.keyOf((GroupTaxEntry) fee);
        }
        return EntryKeys.keyOf(fee.getAccountId(), fee.getItemId(), 0L, 0L, 0L, 0L);
    }

    /** Key of an item's stock line (item, stock and batch ids), as the sale order window keys its quantities. */
    public static String buildKey(long itemId, long stockId, long batchId) {
        return itemId + "#" + stockId + "#" + batchId;
    }
}
