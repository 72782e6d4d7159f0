package com.as.common.utils;

import java.util.Calendar;

/**
 * The clinic's appointment times: a time of day is kept as minutes after midnight and typed or
 * shown as H:mm (TimeUtils shows it the same way).
 */
public final class DateTimeUtils {

    private static DateTimeUtils instance;

    public static DateTimeUtils getInstance() {
        if (instance == null) {
            instance = new DateTimeUtils();
        }
        return instance;
    }

    /** "H:mm" (or "H") text as minutes after midnight, e.g. "9:05" gives 545; 0 for text that is no time. */
    public static int toMinutes(String time) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.trim().split("[:.]");
        try {
            int hours = Integer.parseInt(parts[0].trim());
            int minutes = parts.length > 1 ? Integer.parseInt(parts[1].trim().replaceAll("\\D.*", "")) : 0;
            return hours * 60 + minutes;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Same as toMinutes. */
    public static int parseTime(String time) {
        return toMinutes(time);
    }

    /** The time now as H:mm. */
    public static String currentTime() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", now.get(Calendar.MINUTE));
    }

    /** Minutes after midnight as H:mm. */
    public String formatTime(int minutes) {
        return TimeUtils.toTimeString(String.valueOf(minutes));
    }
}
