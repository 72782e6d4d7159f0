package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Late Fee Report: pending fees with their late fee, from the server's reply rows. */
final class LateFeeReport extends InstituteReport {

    LateFeeReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Late Fee Report",
                new String[] { "S.No", "Admission No", "Name", "Class", "Pending", "Late Fee" },
                new String[] { "admissionNo", "name", "className", "amount", "lateFee" },
                "Fee_Pending");
    }
}
