package com.as.client.asui.common;

/**
 * The id of a voucher screen by its name (004 VoucherPrintingConfigDialog: the voucher a print
 * configuration belongs to): the menu's code of the name (ReportMenuBuilder.getReportCode, e.g.
 * "Service Invoice" 12, "Service Sale" 469, the right that enables its menu action).
 */
public final class VoucherIdResolver {

    private VoucherIdResolver() {
    }

    /** Makes sure the shared name/code lookup is created (the static lookups work on it). */
    public static void init() {
        ReportMenuBuilder.getInstance();
    }

    /** The code of the voucher name (getReportCode's answer for an unknown name). */
    public static int resolve(String voucherName) {
        return ReportMenuBuilder.getReportCode(voucherName);
    }
}
