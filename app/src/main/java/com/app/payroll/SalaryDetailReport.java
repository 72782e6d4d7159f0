package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Generate Salary Detail Report: the rows the server sends for it. */
final class SalaryDetailReport extends PayrollReplyReport {

    SalaryDetailReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Generate Salary Detail Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Pay Component", "Type", "Amount"};
    }
}
