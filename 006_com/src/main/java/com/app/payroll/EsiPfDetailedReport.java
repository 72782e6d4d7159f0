package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The ESI PF Detailed Report: the rows the server sends for it. */
final class EsiPfDetailedReport extends PayrollReplyReport {

    EsiPfDetailedReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "ESI PF Detailed Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "ESI No.", "PF No.", "Gross Salary", "ESI Employee", "ESI Employer", "PF Employee", "PF Employer"};
    }
}
