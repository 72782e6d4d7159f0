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

    public final Vector<Object> getMonthDays() {
        Vector<Object> days = new Vector<>();
        for (int i = 1; i <= 31; i++) {
            days.add(String.valueOf(i));
        }
        return days;
    }
}
