package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Allowances/Deductions Detail Report: the rows the server sends for it. */
final class AllowanceDeductionDetailReport extends PayrollReplyReport {

    AllowanceDeductionDetailReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Allowances/Deductions Detail Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Allowance/Deduction", "Type", "Month", "Amount"};
    }
}
