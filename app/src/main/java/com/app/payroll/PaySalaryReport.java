package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Pay Salary Report: the rows the server sends for it. */
final class PaySalaryReport extends PayrollReplyReport {

    PaySalaryReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Pay Salary Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Month", "Net Salary", "Paid Amount", "Balance", "Paid On", "Remarks"};
    }
}
