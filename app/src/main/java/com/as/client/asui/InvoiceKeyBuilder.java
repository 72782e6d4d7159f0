package com.as.client.asui;

import com.as.common.Gstr2InvoiceRecord;

/**
 * The key of a GST return row under the name 004 UploadReturnDialog uses: it looks the rows'
 * copies up in the map the GSTR-1 report built with GstKeyBuilder, so the key is GstKeyBuilder's
 * (voucher id and voucher type, each followed by ";").
 */
public final class InvoiceKeyBuilder {

    private InvoiceKeyBuilder() {
    }

    /** = GstKeyBuilder.buildKey. */
    public static String buildKey(Gstr2InvoiceRecord row) {
        return GstKeyBuilder.buildKey(row);
    }
}
