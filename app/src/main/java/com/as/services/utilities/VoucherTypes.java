package com.as.services.utilities;

/**
 * Voucher type codes as the finance forms compare them: a sub-type ("PM", "RA", "SR" ...) belongs to
 * the series of its first letter, whose voucher numbers run on together (004 PaymentPanel: only the
 * last voucher of a series on a date may be deleted or re-dated). ReceiptVoucherPanel calls it VoucherTypeHelper.
 */
public class VoucherTypes {

    private static VoucherTypes instance;

    VoucherTypes() {
    }

    public static synchronized VoucherTypes getInstance() {
        if (instance == null) {
            instance = new VoucherTypes();
        }
        return instance;
    }

    /** The series letter of the type ("" for none). */
    public static String getBaseType(String voucherType) {
        if (voucherType == null || voucherType.trim().isEmpty()) {
            return "";
        }
        return voucherType.trim().substring(0, 1);
    }
}
