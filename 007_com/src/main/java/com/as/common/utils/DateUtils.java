package com.as.common.utils;

/**
 * DateUtils is AppHelper under the name the finance context and its reply dispatcher call
 * (docs/NAMES.md: DateUtils members stand in AppHelper).
 */
public class DateUtils extends AppHelper {

    /** The start of the report period holding the date: the first day of its month (004 report period dialog). */
    public static java.sql.Date getPeriodStart(java.util.Date date) {
        return getMonthStart(date);
    }
}
