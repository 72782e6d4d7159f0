package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.PromotionMessage;

/** The Absent Student Report: the students marked absent, from the server's reply rows. */
final class AbsentStudentReport extends InstituteReport {

    AbsentStudentReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Absent Student Report",
                new String[] { "S.No", "Roll No", "Name", "Class", "Date" },
                new String[] { "rollNo", "name", "className", "date" },
                "ABSENT_STUDENTS");
    }

    /** A row that is an absent student's PromotionMessage (the attendance's entries) shows its student and class by id, as AbsentStudentsDialog does. */
    @Override
    public Object getValueAt(int row, int col) {
        Object value = rows.elementAt(row);
        if (value instanceof PromotionMessage && (col == 2 || col == 3)) {
            PromotionMessage promotion = (PromotionMessage) value;
            return col == 2 ? handler.getStudentById(promotion.getStudentId()).getName()
                    : handler.getClassById(promotion.getClassId()).getName();
        }
        return super.getValueAt(row, col);
    }
}
