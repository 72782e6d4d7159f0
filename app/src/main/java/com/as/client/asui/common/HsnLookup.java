package com.as.client.asui.common;

import com.as.common.messages.HsnCode;

/**
 * The HSN master as the item list reads it (004 ItemListReport's "HSN Code" column): the code of
 * an HSN id from AppCache2's HSN codes (findHsnCodeById), else the fallback given, as the
 * (id, fallback) lookups of AddressFormatter answer.
 */
public final class HsnLookup {

    private static final HsnLookup instance = new HsnLookup();

    private HsnLookup() {
    }

    public static HsnLookup getInstance() {
        return instance;
    }

    public String getHsnCode(long hsnId, String fallback) {
        HsnCode hsn = AppCache2.getInstance().findHsnCodeById(hsnId);
        return hsn != null && hsn.getCode() != null ? hsn.getCode() : fallback;
    }
}
