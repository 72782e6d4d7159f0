package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Student List: the students of a class and section, from the server's reply rows. */
final class StudentListReport extends InstituteReport {

    StudentListReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Student List",
                new String[] { "S.No", "Admission No", "Name", "Father Name", "Roll No", "Mobile" },
                new String[] { "admissionNo", "name", "fatherName", "rollNo", "mobileNo" });
    }
}
