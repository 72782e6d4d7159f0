package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Witness Information Report: the rows the server sends for it. */
final class WitnessInformationReport extends PayrollReplyReport {

    WitnessInformationReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Witness Information Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Witness Name", "Address", "Contact", "Statement"};
    }
}
