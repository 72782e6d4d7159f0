package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Approval Track Report: the rows the server sends for it. */
final class ApprovalTrackReport extends PayrollReplyReport {

    ApprovalTrackReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Approval Track Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Process", "Employee", "Requested On", "Approver", "Status", "Approved On", "Remarks"};
    }
}
