package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Loan Detail Report: the rows the server sends for it. */
final class LoanDetailReport extends PayrollReplyReport {

    LoanDetailReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Loan Detail Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Loan Type", "Applied On", "Loan Amount", "Installments", "Installment Amount", "Recovered", "Balance", "Status"};
    }
}
