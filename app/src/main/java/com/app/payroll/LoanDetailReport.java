package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LoanRequest;

/** The Loan Detail Report: the loans the server sends for it (LOAN_DETAIL), one applied loan a row. */
final class LoanDetailReport extends PayrollReplyReport {

    LoanDetailReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Loan Detail Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Loan Type", "Applied On", "Loan Amount", "Remarks", "Status"};
    }

    /** A loan as Apply Loan sends it: the employee and loan type by id, "APP" an applied loan. */
    @Override
    Object getCell(Object row, int index) {
        LoanRequest loan = (LoanRequest) row;
        switch (index) {
            case 0:
                return PayrollUtils.getFullName(loan.getEmployeeId());
            case 1:
                return PayrollManager.getLoanTypeName(loan.getLoanTypeId());
            case 2:
                return ValueFormatter.formatDate(loan.getLoanDate());
            case 3:
                return loan.getAmount();
            case 4:
                return loan.getRemarks();
            case 5:
                return "APP".equals(loan.getStatus()) ? "Applied" : loan.getStatus();
            default:
                return "";
        }
    }
}
