package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Ungenerated Fees Report: students whose fees for the period are not generated yet, from the server's reply rows. */
final class UngeneratedFeesReport extends InstituteReport {

    UngeneratedFeesReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Ungenerated Fees Report",
                new String[] { "S.No", "Class", "Admission No", "Name", "Month" },
                new String[] { "className", "admissionNo", "name", "month" });
    }
}
