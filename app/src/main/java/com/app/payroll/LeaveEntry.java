package com.app.payroll;

/**
 * One row of the attendance dialog's leave table: a leave type by name and id with the days and
 * paid days entered for it.
 */
final class LeaveEntry {

    private final AttendanceDialog dialog;
    private final String name;
    private final int type;
    private int days;
    private int paidDays;

    LeaveEntry(AttendanceDialog dialog, String name, int type) {
        this.dialog = dialog;
        this.name = name;
        this.type = type;
    }

    final String getName() {
        return name;
    }

    final int getType() {
        return type;
    }

    final int getDays() {
        return days;
    }

    final void setDays(int days) {
        this.days = days;
    }

    final int getPaidDays() {
        return paidDays;
    }

    final void setPaidDays(int paidDays) {
        this.paidDays = paidDays;
    }
}
