package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Person Relatives Report: the rows the server sends for it. */
final class PersonRelativesReport extends PayrollReplyReport {

    PersonRelativesReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Person Relatives Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Name", "Relation", "Date Of Birth", "Occupation", "Contact", "Address"};
    }
}
