package com.as.common;

import com.as.common.messages.LedgerAccount;

/** The account list's checks of entered values (004 AccountListReport colours the cells they reject); the formats are RegexUtil's. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The ledger's GST number is a well-formed GSTIN; a ledger without one has nothing to reject. */
    public static boolean hasValidGst(LedgerAccount ledger) {
        String gst = ledger == null || ledger.getTaxDetails() == null ? null : ledger.getTaxDetails().getGstNo();
        return gst == null || gst.trim().isEmpty() || RegexUtil.isValidGstin(gst);
    }

    /** = RegexUtil.isValidMobile: the mobile number fits the company's mobile pattern (or its country's check). */
    public static boolean matches(String mobile, String pattern) {
        return RegexUtil.isValidMobile(mobile, pattern);
    }
}
