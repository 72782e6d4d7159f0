package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Absent Student Report: the students marked absent, from the server's reply rows. */
final class AbsentStudentReport extends InstituteReport {

    AbsentStudentReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Absent Student Report",
                new String[] { "S.No", "Roll No", "Name", "Class", "Date" },
                new String[] { "rollNo", "name", "className", "date" },
                "ABSENT_STUDENTS");
    }
}
