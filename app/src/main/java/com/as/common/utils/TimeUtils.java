package com.as.common.utils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Times of day of the clinic's appointments and prints: a time is kept as minutes after midnight
 * and shown as H:mm.
 */
public final class TimeUtils {

    private static TimeUtils instance;

    public static TimeUtils getInstance() {
        if (instance == null) {
            instance = new TimeUtils();
        }
        return instance;
    }

    /** Minutes after midnight (as text) shown as H:mm, e.g. "545" gives "9:05"; other text is returned as it is. */
    public static String toTimeString(String minutes) {
        try {
            int value = Integer.parseInt(minutes.trim());
            return (value / 60) + ":" + String.format("%02d", value % 60);
        } catch (NumberFormatException | NullPointerException e) {
            return minutes;
        }
    }

    /** A time as H:mm: minutes after midnight, a date's time of day, or "H:mm[:ss]" text cut to hours and minutes. */
    public String normalizeTime(Object time) {
        if (time == null) {
            return null;
        }
        if (time instanceof Number) {
            return toTimeString(time.toString());
        }
        if (time instanceof Date) {
            return AppHelper.formatTime((Date) time);
        }
        String[] parts = time.toString().trim().split(":");
        return parts.length >= 2 ? Integer.parseInt(parts[0].trim()) + ":" + parts[1].trim() : time.toString();
    }

    /** Whole days ("D"), hours ("H") or minutes (any other unit) from the first time to the second. */
    public long difference(Date from, Date to, String unit) {
        if (from == null || to == null) {
            return 0;
        }
        long millis = to.getTime() - from.getTime();
        if ("D".equals(unit)) {
            return TimeUnit.MILLISECONDS.toDays(millis);
        }
        return "H".equals(unit) ? TimeUnit.MILLISECONDS.toHours(millis) : TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    /** The time moved by amount whole days ("D"), hours ("H") or minutes (any other unit, e.g. "TM"), as difference counts them. */
    public static Date shift(Date date, int amount, String unit) {
        long step = "D".equals(unit) ? TimeUnit.DAYS.toMillis(1) : "H".equals(unit) ? TimeUnit.HOURS.toMillis(1) : TimeUnit.MINUTES.toMillis(1);
        return new Date(date.getTime() + amount * step);
    }

    /** Negative, zero or positive as the first time is before, equal to or after the second. */
    public int compare(Date first, Date second) {
        return first.compareTo(second);
    }
}
