package com.as.services.utilities;

/** Small lookup helpers of the finance reports (004 bill-wise report: a name or its fallback text). */
public final class LookupUtils {
    private static LookupUtils instance;

    private LookupUtils() {
    }

    public static LookupUtils getInstance() {
        if (instance == null) {
            instance = new LookupUtils();
        }
        return instance;
    }

    /** The value, or the fallback when it is null or blank. */
    public static String orDefault(Object value, String fallback) {
        return value == null || value.toString().trim().isEmpty() ? fallback : value.toString();
    }
}
