package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Fees Defaulter Report: students with fees due, from the server's reply rows. */
final class FeesDefaulterReport extends InstituteReport {

    FeesDefaulterReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Fees Defaulter Report",
                new String[] { "S.No", "Admission No", "Name", "Class", "Due" },
                new String[] { "admissionNo", "name", "className", "amount" });
    }
}
