package com.as.client.asui.common;

/**
 * The type (screen code) of a voucher by its name, as 004 ActionDialog's voucher list hands it to
 * VoucherPrintingConfigDialog: = VoucherIdResolver ("Service Invoice" 12, "Service Sale" 469).
 * Not com.as.services.utilities.VoucherTypes (voucher series letters of the finance forms).
 */
public final class VoucherTypes {

    private static final VoucherTypes instance = new VoucherTypes();

    private VoucherTypes() {
    }

    public static VoucherTypes getInstance() {
        VoucherIdResolver.init();
        return instance;
    }

    /** = VoucherIdResolver.resolve. */
    public int typeOf(String voucherName) {
        return VoucherIdResolver.resolve(voucherName);
    }
}
