package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Earned Leave Report: the rows the server sends for it. */
final class EarnedLeaveReport extends PayrollReplyReport {

    EarnedLeaveReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Earned Leave Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Opening", "Earned", "Availed", "Encashed", "Balance"};
    }
}
