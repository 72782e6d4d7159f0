package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Generate Salary Report: the rows the server sends for it. */
final class GenerateSalaryReport extends PayrollReplyReport {

    GenerateSalaryReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Generate Salary Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Department", "Working Days", "Present Days", "Basic", "Allowances", "Deductions", "Net Salary"};
    }
}
