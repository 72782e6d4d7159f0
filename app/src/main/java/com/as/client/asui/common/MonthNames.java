package com.as.client.asui.common;

/**
 * Month names by the month index java.util.Date.getMonth gives (0 = January), as 004
 * Gstr2ReportController names the months of the chosen period; the names are AppCache.monthName's.
 */
public final class MonthNames {

    private static final MonthNames INSTANCE = new MonthNames();

    private MonthNames() {
    }

    public static MonthNames getInstance() {
        return INSTANCE;
    }

    public static String getMonthName(int index) {
        return AppCache.monthName(index);
    }
}
