package com.as.client.asui.common;

/** The formatter under the name the finance context uses for a voucher's request date: formatDate = ValueFormatter.formatDate (dd/MM/yyyy). */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static String formatDate(java.util.Date date) {
        return ValueFormatter.formatDate(date);
    }
}
