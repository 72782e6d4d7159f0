package com.as.client.asui.common;

/** Cheque numbers printed at their book's length, zero-padded (= ValueFormatter.zeroPaddedLong; 004 cheque book detail). */
public final class ChequeNumberFormat {
    private static ChequeNumberFormat instance;

    private ChequeNumberFormat() {
    }

    public static ChequeNumberFormat getInstance() {
        if (instance == null) {
            instance = new ChequeNumberFormat();
        }
        return instance;
    }

    /** The number padded to the length (a number or its text; none = no padding). */
    public String formatChequeNumber(long number, Object length) {
        int width = length == null ? 0 : ValueConverter.toLong(length).intValue();
        return ClientDataCache.getInstance().getMenuState().zeroPaddedLong(width, number);
    }
}
