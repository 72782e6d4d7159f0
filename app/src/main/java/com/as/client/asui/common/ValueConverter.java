package com.as.client.asui.common;

/**
 * Conversions 004's cheque book detail makes: numbers held as text to Long, dates to display text
 * (the session's ValueFormatter).
 */
public final class ValueConverter {
    private final ValueFormatter formatter;

    ValueConverter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The whole number the value holds (text or number); 0 for none (= ValueFormatter.parseLong). */
    public static Long toLong(Object value) {
        if (value == null) {
            return Long.valueOf(0L);
        }
        if (value instanceof Number) {
            return Long.valueOf(((Number) value).longValue());
        }
        return Long.valueOf(ValueFormatter.parseLong(value.toString().trim()));
    }

    /** The date as the program shows dates; "" for none. */
    public String formatDate(Object date) {
        return date instanceof java.util.Date ? ValueFormatter.formatDate((java.util.Date) date) : "";
    }

    /** = formatDate (a date the record may hold as text shows as it is). */
    public String formatDateText(Object date) {
        if (date instanceof java.util.Date) {
            return formatDate(date);
        }
        return date == null ? "" : date.toString();
    }
}
