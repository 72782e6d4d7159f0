package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Monthly Summary: the rows the server sends for it. */
final class MonthlySummaryReport extends PayrollReplyReport {

    MonthlySummaryReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Monthly Summary");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Department", "Employees", "Gross Salary", "Deductions", "Net Salary", "Paid", "Balance"};
    }
}
