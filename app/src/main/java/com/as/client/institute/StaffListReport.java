package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Staff List: the staff of the institute, from the server's reply rows. */
final class StaffListReport extends InstituteReport {

    StaffListReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Staff List",
                new String[] { "S.No", "Registration No", "Name", "Mobile", "Email" },
                new String[] { "registrationNo", "name", "mobileNo", "email" });
    }
}
