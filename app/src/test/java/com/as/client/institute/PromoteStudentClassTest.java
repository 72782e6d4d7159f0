/*
 * Files a class and a section with the institute handler and a student in the registry, builds a
 * batch row for that student, and copies the row's ids into a BatchListMessage the way the list's
 * Promote Student does. On the event thread a promote dialog from the dialog factory gets its mode
 * and then the request. The test reads the title of the border on the dialog's borderPanel and
 * expects the class and section names looked up from ids 3 and 4.
 */
package com.as.client.institute;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.BatchListMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.SectionMessage;
import com.as.common.messages.StudentBatch;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.junit.Test;

/**
 * Batch List, right-click Promote Student (runs under a display): the request the list builds names the row's class and
 * section, which the promote dialog's heading reads (it threw a NullPointerException at PromoteDialog.setPromotion).
 */
public class PromoteStudentClassTest {

    @Test(timeout = 60000)
    public void promoteDialogNamesTheRowsClass() throws Exception {
        ClientDataCache.getInstance().configure(new BranchInfo());
        InstituteHandler handler = InstituteHandler.getInstance();
        ClassInfo classInfo = new ClassInfo();
        classInfo.setId(3L);
        classInfo.setName("Class III");
        classInfo.setModuleName("INS");
        classInfo.setResponse_id(726);
        handler.handleMessage(classInfo);
        SectionMessage section = new SectionMessage();
        PrintTestSupport.set(section, "id", 4L);
        section.setName("B");
        section.setModuleName("INS");
        section.setResponse_id(728);
        handler.handleMessage(section);
        Admission student = new Admission();
        student.setId(31L);
        student.setName("Kavya Joshi");
        StudentRegistry.getInstance().getStudentsById().put(31L, student);
        StudentBatch row = new StudentBatch();
        PrintTestSupport.set(row, "personId", 31L);
        // Class 3 and section 4 are the ids filed above, so the dialog can turn them into the
        // names Class III and B.
        PrintTestSupport.set(row, "classId", 3);
        PrintTestSupport.set(row, "sectionId", 4L);
        PrintTestSupport.set(row, "rollNo", "5");
        row.setStatus("Active");

        // the request as BatchListPanel's Promote Student builds it
        BatchListMessage request = new BatchListMessage();
        request.setSectionId(row.getSectionId());
        request.setClassId(row.getClassId());
        // yearId is copied although the row never sets it; the heading checked here uses only the
        // class and section.
        request.setYearId(row.getYearId());
        Vector rows = new Vector();
        rows.add(row);
        request.setRows(rows);

        PromoteDialog[] dialog = new PromoteDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = handler.getDialogFactory().getPromoteDialog(true);
            // The mode is set first, then the request, which the heading is read from.
            dialog[0].setMode("promote");
            dialog[0].setRequest(request);
        });
        try {
            // The title is also the assertion message, so a failure shows the whole heading;
            // contains is used because text comes before the class part.
            String title = ((TitledBorder) ((JPanel) PrintTestSupport.get(dialog[0], "borderPanel")).getBorder()).getTitle();
            assertTrue(title, title.contains("of Class- Class III [ Section- B ]"));
        } finally {
            EventQueue.invokeAndWait(dialog[0]::dispose);
        }
    }
}
