package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.Admission;
import com.as.common.messages.PromotionMessage;

import java.util.Vector;

/**
 * The Student List: the admitted students the module holds (InstituteHandler.getStudents), with their status;
 * a student made active or inactive (InstituteHandler's ActStu / InActStu reply, which marks the held students
 * and hands the reply here) shows it at once.
 */
final class StudentListReport extends InstituteReport {

    StudentListReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Student List",
                new String[] { "S.No", "Admission No", "Name", "Father Name", "Roll No", "Mobile", "Status" },
                new String[] { "admissionNo", "name", "fatherName", "rollNo", "mobileNo", "status" });
        onMessage(null);
    }

    @Override
    public void onMessage(Message message) {
        request = message;
        rows = new Vector(InstituteHandler.getStudents());
        host.getTable().setRows(rows);
    }

    /** A student's roll no is that of the class place the module holds for it (its promotion). */
    @Override
    public Object getValueAt(int row, int col) {
        if (col == 4) {
            PromotionMessage promotion = handler.getPromotionByStudentId(((Admission) rows.elementAt(row)).getId());
            return promotion != null && promotion.getRollNo() != null ? promotion.getRollNo() : "";
        }
        return super.getValueAt(row, col);
    }

    @Override
    public void refreshTable() {
        onMessage(request);
    }
}
