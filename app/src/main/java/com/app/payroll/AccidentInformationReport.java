package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Accident Information Report: the rows the server sends for it. */
final class AccidentInformationReport extends PayrollReplyReport {

    AccidentInformationReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Accident Information Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Accident Date", "Place", "Nature Of Injury", "Cause", "Witness", "Remarks"};
    }
}
