package com.as.common.utils;

/**
 * The statement switches and date helper AccountStatement calls under this name; they stand in
 * AppHelper.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Whether cost is shown, as {@link AppHelper#showCost()} (rows carry discount, discount tax and charges). */
    public static boolean isCostShown() {
        return AppHelper.showCost();
    }

    /** The date as a SQL date, as {@link AppHelper#toSqlDate(java.util.Date)}. */
    public static java.sql.Date toSqlDate(java.util.Date date) {
        return AppHelper.toSqlDate(date);
    }
}
