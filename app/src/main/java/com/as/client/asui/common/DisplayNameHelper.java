package com.as.client.asui.common;

/** The display name of a voucher type code in report titles (004 day book: "Day Book for Journal Voucher ..."). */
public final class DisplayNameHelper {
    private static DisplayNameHelper instance;

    private DisplayNameHelper() {
    }

    public static DisplayNameHelper getInstance() {
        if (instance == null) {
            instance = new DisplayNameHelper();
        }
        return instance;
    }

    /** = DropdownOptions.getVoucherTypeName; null stays "". */
    public static String format(String voucherType) {
        return voucherType == null ? "" : DropdownOptions.getVoucherTypeName(voucherType);
    }
}
