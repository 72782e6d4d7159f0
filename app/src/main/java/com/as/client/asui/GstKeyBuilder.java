package com.as.client.asui;

import com.as.common.Gstr2InvoiceRecord;

/**
 * The key a GSTR-1 row's own copy is kept under (004 Gstr1ReportModel): its voucher id and voucher
 * type, each followed by ";" — the key the report looks the copies of a voucher up by (and 004
 * UploadReturnDialog, through InvoiceKeyBuilder, looks them up by). Rows are GST return rows
 * (Gstr2InvoiceRecord; SaleBillDetail is one).
 */
public final class GstKeyBuilder {

    private GstKeyBuilder() {
    }

    public static String buildKey(Gstr2InvoiceRecord row) {
        return row.getVoucherId() + ";" + row.getVoucherType() + ";";
    }
}
