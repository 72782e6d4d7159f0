package com.as.client.asui.common;

import com.as.common.messages.HsnCode;

/**
 * Printed HSN text of an item's HSN id: the code from AppCache2's HSN master.
 */
public final class HsnFormatter {

    private static HsnFormatter instance;

    private HsnFormatter() {
    }

    public static synchronized HsnFormatter getInstance() {
        if (instance == null) {
            instance = new HsnFormatter();
        }
        return instance;
    }

    /** The HSN code of the id; the fallback (or "") when the id is unknown. */
    public String formatHsnText(Object hsnId, String fallback) {
        long id = hsnId instanceof Number ? ((Number) hsnId).longValue() : 0L;
        HsnCode code = id > 0 ? AppCache2.getInstance().findHsnCodeById(id) : null;
        if (code == null || code.getCode() == null) {
            return fallback == null ? "" : fallback;
        }
        return code.getCode();
    }
}
