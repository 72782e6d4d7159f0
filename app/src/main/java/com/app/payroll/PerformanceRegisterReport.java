/*
 * Defines the Performance Register report by its title and nine column headings; rows and cells
 * come from the inherited PayrollReplyReport behaviour.
 */
package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Performance Register: the rows the server sends for it. */
final class PerformanceRegisterReport extends PayrollReplyReport {

    PerformanceRegisterReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Performance Register");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Department", "Designation", "Present Days", "Absent Days", "Leaves", "Late Days", "Over Time", "Remarks"};
    }
}
