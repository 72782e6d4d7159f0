package com.as.client.asui;

import com.as.common.messages.Fee;

/**
 * Key of an account's item tax row in ClientDataCache's line-item index: one row per account and
 * item.
 */
public final class ItemKeyUtil {

    private ItemKeyUtil() {
    }

    public static String buildKey(Fee fee) {
        return fee.getAccountId() + "#" + fee.getItemId();
    }

    /** Key of an item's stock line (item, stock and batch ids), as the sale order window keys its quantities. */
    public static String buildKey(long itemId, long stockId, long batchId) {
        return itemId + "#" + stockId + "#" + batchId;
    }
}
