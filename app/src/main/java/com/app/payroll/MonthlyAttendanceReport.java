package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Monthly Attendence Report: the rows the server sends for it. */
final class MonthlyAttendanceReport extends PayrollReplyReport {

    MonthlyAttendanceReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Monthly Attendence Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Department", "Working Days", "Present Days", "Absent Days", "Leaves", "Holidays", "Over Time"};
    }
}
