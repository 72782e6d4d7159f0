/*
 * Shows a class list for a Vector of student profiles. show() fills the StudentClassList template
 * through a StudentClassListDataSource, passes only the title as a parameter, and opens a viewer
 * titled "Batch List". The data source reads schoolContext back from this object, so the
 * constructor sets it first.
 */
package com.as.client.rep.ins;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StudentClassListReport {

    private Vector students;
    /**
     * Taken from ContextHolder at construction; it is package-private so the data source can reach
     * it.
     */
    SchoolContext schoolContext = null;
    private String title;
    /** Creates a new instance of StudentClassListReport */
    public StudentClassListReport(Vector sl, String title) {
        schoolContext = ContextHolder.getInstance().getSchoolContext();
        this.students = sl;
        this.title = title;
    }

    /**
     * Generates report
     */
    public final void show(boolean showPreview) {
        // An empty list shows a message instead of a report. Any exception while loading, filling
        // or displaying is printed, and its message is shown in an error dialog.
        try {
            if (students.size() > 0) {
                StudentClassListDataSource cld = new StudentClassListDataSource(this, students);
                JasperReport rep = null;
                String rep_path = "/com/as/report/objects/StudentClassList.rep";

                Map params = new HashMap();
                params.put("title", title);

                JasperPrint print = null;


                rep = new com.as.report.ReportLoader().loadReport(rep_path);

                print = JasperFillManager.fillReport(rep, params, cld);
                ReportViewer viewer = new ReportViewer(print);
                viewer.setTitle("Batch List");
                viewer.setVisible(true);

            } else {
                MessageDialogs.showMessage(null, "There is no data to show");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
