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
}
