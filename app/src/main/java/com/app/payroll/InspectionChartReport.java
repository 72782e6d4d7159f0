package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Inspection Chart Report: the rows the server sends for it. */
final class InspectionChartReport extends PayrollReplyReport {

    InspectionChartReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Inspection Chart Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Department", "Inspection Date", "Inspected By", "Observation", "Action Taken", "Remarks"};
    }
}
