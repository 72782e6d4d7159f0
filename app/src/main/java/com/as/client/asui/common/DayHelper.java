package com.as.client.asui.common;

import java.util.Vector;

/** Day suggestions for a meeting period: week-day names or the days 1-31 of a month (030 PeriodComboListener). */
public final class DayHelper {

    private static DayHelper instance;

    public static DayHelper getInstance() {
        if (instance == null) {
            instance = new DayHelper();
        }
        return instance;
    }

    public final Vector<Object> getWeekDays() {
        Vector<Object> days = new Vector<>();
        for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
            days.add(d.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH));
        }
        return days;
    }

    /** Index of a week-day name in getWeekDays (Monday 0), -1 for a text that names no week day. */
    public static int toWeekDayIndex(String name) {
        java.time.DayOfWeek[] days = java.time.DayOfWeek.values();
        for (int i = 0; i < days.length; i++) {
            if (days[i].getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH).equalsIgnoreCase(name == null ? "" : name.trim())) {
                return i;
            }
        }
        return -1;
    }

    /** The week-day name of an index made by toWeekDayIndex; "" for an index out of range. */
    public static String toWeekDayName(int index) {
        java.time.DayOfWeek[] days = java.time.DayOfWeek.values();
        return index >= 0 && index < days.length ? days[index].getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH) : "";
    }

    public final Vector<Object> getMonthDays() {
        Vector<Object> days = new Vector<>();
        for (int i = 1; i <= 31; i++) {
            days.add(String.valueOf(i));
        }
        return days;
    }
}
