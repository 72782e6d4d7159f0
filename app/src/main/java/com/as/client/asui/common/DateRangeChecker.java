package com.as.client.asui.common;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Whether today lies in a from-to period (the periodic vouchers due today): both ends count; a
 * missing end leaves that side open.
 */
public final class DateRangeChecker {

    private static final DateRangeChecker INSTANCE = new DateRangeChecker();

    private DateRangeChecker() {
    }

    public static DateRangeChecker getInstance() {
        return INSTANCE;
    }

    public static boolean isInRange(Object from, Object to) {
        LocalDate today = LocalDate.now();
        LocalDate start = toLocalDate(from);
        LocalDate end = toLocalDate(to);
        return (start == null || !today.isBefore(start)) && (end == null || !today.isAfter(end));
    }

    private static LocalDate toLocalDate(Object value) {
        if (value instanceof java.sql.Date) {
            return ((java.sql.Date) value).toLocalDate();
        }
        if (value instanceof Date) {
            return ((Date) value).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        }
        return null;
    }
}
