/*
 * Compares two attendance records by date for sorting; compare reads only the two records' dates.
 */
package com.app.payroll;

import com.as.common.messages.AttendanceRecord;

import java.util.Comparator;

/** Orders the attendance dialog's merged leave records by date, undated records first. */
final class LeaveRowComparator implements Comparator<AttendanceRecord> {

    private AttendanceDialog dialog;

    LeaveRowComparator(AttendanceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final int compare(AttendanceRecord a, AttendanceRecord b) {
        // If either date is null, two nulls compare equal and a lone null sorts before a dated
        // record.
        if (a.getDate() == null || b.getDate() == null) {
            return a.getDate() == null ? (b.getDate() == null ? 0 : -1) : 1;
        }
        // Both dated: ascending order, so an earlier date comes first.
        return a.getDate().compareTo(b.getDate());
    }

}
