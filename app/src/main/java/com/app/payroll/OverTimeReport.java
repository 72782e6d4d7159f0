package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Over Time Report: the rows the server sends for it. */
final class OverTimeReport extends PayrollReplyReport {

    OverTimeReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Over Time Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Date", "In Time", "Out Time", "Over Time Hours", "Amount"};
    }
}
