package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Date Wise Attendence: the rows the server sends for it. */
final class DateWiseAttendanceReport extends PayrollReplyReport {

    DateWiseAttendanceReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Date Wise Attendence");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Date", "In Time", "Out Time", "Working Hours", "Status"};
    }
}
