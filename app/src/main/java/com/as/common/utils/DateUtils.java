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

    /** A date held as an Object (a ledger's creation date) as a date: a date as it is, a text parsed as AppHelper.parseDate does, else null. */
    public static java.util.Date toDate(Object value) {
        if (value instanceof java.util.Date) {
            return (java.util.Date) value;
        }
        return value instanceof String ? parseDate((String) value) : null;
    }

    private static final DateUtils DEFAULT = new DateUtils();

    /** The shared DateUtils (004 Gstr2ReportController compares dates through it). */
    public static DateUtils getDefault() {
        return DEFAULT;
    }

    /**
     * The calendar months the period from..to touches, both ends counted: 1 April to 30 June
     * gives 3 (004 Gstr2ReportController sends one GSTR-2 summary request per month of the period
     * and checks that the month after it has begun).
     */
    public static int getMonthCount(java.util.Date from, java.util.Date to) {
        java.time.LocalDate start = toSqlDate(from).toLocalDate();
        java.time.LocalDate end = toSqlDate(to).toLocalDate();
        return (end.getYear() - start.getYear()) * 12 + end.getMonthValue() - start.getMonthValue() + 1;
    }
}
