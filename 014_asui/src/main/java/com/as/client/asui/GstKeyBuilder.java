package com.as.client.asui;

import com.as.common.SaleBillDetail;

/**
 * The key a GSTR-1 row's own copy is kept under (004 Gstr1ReportModel): its voucher id and voucher
 * type, each followed by ";" — the key the report looks the copies of a voucher up by.
 */
public final class GstKeyBuilder {

    private GstKeyBuilder() {
    }

    public static String buildKey(SaleBillDetail row) {
        return row.getVoucherId() + ";" + row.getVoucherType() + ";";
    }
}
