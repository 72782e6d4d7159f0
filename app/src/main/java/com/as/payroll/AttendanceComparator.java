/*
 * Used by AttendanceReport.loadData to sort the server's attendance records, cast here from
 * Object, before the placeholder rows for employees without a record are appended.
 */
package com.as.payroll;

import com.as.common.messages.payroll.DailyAttendance;

import java.util.Comparator;

/** Orders the attendance report's rows by punch-in time; rows without a punch-in come last. */
final class AttendanceComparator implements Comparator<Object> {

    private final AttendanceReport report;

    AttendanceComparator(AttendanceReport report) {
        this.report = report;
    }

    @Override
    public final int compare(Object first, Object second) {
        DailyAttendance a = (DailyAttendance) first;
        DailyAttendance b = (DailyAttendance) second;
        if (a.getPunchIn() == null || b.getPunchIn() == null) {
            // Two missing punch-ins compare as equal, so Collections.sort, which is stable, keeps
            // such rows in their incoming order.
            return a.getPunchIn() == null ? (b.getPunchIn() == null ? 0 : 1) : -1;
        }
        return a.getPunchIn().compareTo(b.getPunchIn());
    }
}
