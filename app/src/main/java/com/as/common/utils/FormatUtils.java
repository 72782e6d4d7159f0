package com.as.common.utils;

/**
 * Text forms of codes (018's assign dialog shows a user's code with its code type).
 */
public final class FormatUtils {

    private static final FormatUtils INSTANCE = new FormatUtils();

    private FormatUtils() {
    }

    public static FormatUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The whole units from one time to another ("D" days, "H" hours, any other unit minutes);
     * negative when to is before from, 0 when either is missing (006 assigned work delay).
     */
    public long dateDifference(java.util.Date from, java.util.Date to, String unit) {
        if (from == null || to == null) {
            return 0L;
        }
        long millis = to.getTime() - from.getTime();
        if ("D".equals(unit)) {
            return java.util.concurrent.TimeUnit.MILLISECONDS.toDays(millis);
        }
        if ("H".equals(unit)) {
            return java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millis);
        }
        return java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    /** The typed amount (grouping commas ignored); 0 when blank or not a number (006 time deduction amount). */
    public static java.math.BigDecimal parseAmount(String text) {
        if (text == null || text.trim().isEmpty()) {
            return java.math.BigDecimal.ZERO;
        }
        try {
            return new java.math.BigDecimal(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    /** A typed H:mm time as an HHmm number (9:20 = 920); 0 when blank or not a time (006 attendance shift times). */
    public static long parseTime(String text) {
        if (text == null || !text.trim().matches("\\d{1,2}:\\d{2}")) {
            return 0L;
        }
        String[] parts = text.trim().split(":");
        return Long.parseLong(parts[0]) * 100L + Long.parseLong(parts[1]);
    }

    /** The minutes from one HHmm time to another (900 to 920 = 20; negative when to is earlier). */
    public static long minutesBetween(long from, long to) {
        return (to / 100L * 60L + to % 100L) - (from / 100L * 60L + from % 100L);
    }

    /**
     * The time from start to end as text: "TM" gives hours and minutes ("8:05"), any other unit
     * whole minutes; "" when either is missing (006 attendance: time between punch in and out).
     */
    public String formatDuration(java.util.Date end, java.util.Date start, String unit) {
        if (end == null || start == null) {
            return "";
        }
        long minutes = java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(end.getTime() - start.getTime());
        if ("TM".equals(unit)) {
            return (minutes / 60L) + ":" + String.format("%02d", Math.abs(minutes % 60L));
        }
        return String.valueOf(minutes);
    }

    /** The code after its type ("type-code"); the code alone when it has no type. */
    public static String formatCode(String codeType, String code) {
        if (codeType == null || codeType.trim().isEmpty()) {
            return code == null ? "" : code;
        }
        return codeType.trim() + "-" + (code == null ? "" : code);
    }
}
