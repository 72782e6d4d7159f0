package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Allocate New Admission Report: new admissions not yet given a class, from the server's reply rows. */
final class AllocateNewAdmissionReport extends InstituteReport {

    AllocateNewAdmissionReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Allocate New Admission Report",
                new String[] { "S.No", "Admission No", "Name", "Admission Date", "Status" },
                new String[] { "admissionNo", "name", "admissionDate", "status" },
                "Allocate_New_Admissions");
    }
}
