package com.as.services.utilities;

/** Text shown for an optional value of a report row: the trimmed text, or "" when there is none. */
public final class StringUtilities {

    private static final StringUtilities instance = new StringUtilities();

    public static StringUtilities getInstance() {
        return instance;
    }

    public String format(Object value) {
        return value == null ? "" : value.toString().trim();
    }
}
