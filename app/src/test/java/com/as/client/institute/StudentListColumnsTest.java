/*
 * Files a student in the registry and a class and a section with the institute handler, then puts
 * one StudentBatch row holding their ids straight into a new BatchListPanel's rows field. Cells 1,
 * 3 and 4 of row 0 are read on the event thread and compared with the admission number, class name
 * and section name, so each column shows a value looked up from the row's ids rather than the id
 * itself.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.SectionMessage;
import com.as.common.messages.StudentBatch;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Vector;

import org.junit.Test;

/**
 * Institute > Student List (runs under a display): an admitted student's row shows the admission
 * number, class and section the server's data gives.
 */
public class StudentListColumnsTest {

    @Test(timeout = 60000)
    public void rowShowsAdmissionNoClassAndSection() throws Exception {
        ClientDataCache.getInstance().configure(new BranchInfo());
        InstituteHandler handler = InstituteHandler.getInstance();

        // the student, the class and the section, as the server's data leaves them with the module
        Admission student = new Admission();
        student.setId(9L);
        student.setName("Asha Verma");
        student.setAdmissionNo("A009");
        StudentRegistry.getInstance().getStudentsById().put(9L, student);
        ClassInfo classInfo = new ClassInfo();
        classInfo.setId(2L);
        classInfo.setName("Class II");
        classInfo.setModuleName("INS");
        classInfo.setResponse_id(726);
        handler.handleMessage(classInfo);
        SectionMessage section = new SectionMessage();
        PrintTestSupport.set(section, "id", 3L);
        section.setName("B");
        section.setModuleName("INS");
        section.setResponse_id(728);
        handler.handleMessage(section);

        StudentBatch row = new StudentBatch();
        PrintTestSupport.set(row, "personId", 9L);
        PrintTestSupport.set(row, "classId", 2);
        PrintTestSupport.set(row, "sectionId", 3L);
        Object[] cells = new Object[3];
        EventQueue.invokeAndWait(() -> {
            try {
                // Reflection errors inside the lambda are wrapped in RuntimeException;
                // invokeAndWait then throws InvocationTargetException, which fails the test.
                BatchListPanel panel = new BatchListPanel(handler, null);
                // rows is replaced by reflection, so the cells can be read without any list
                // request to the server.
                PrintTestSupport.set(panel, "rows", new Vector<>(java.util.Collections.singletonList(row)));
                cells[0] = panel.getValueAt(0, 1);
                cells[1] = panel.getValueAt(0, 3);
                cells[2] = panel.getValueAt(0, 4);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // A009 comes from the student found by personId 9, not from the row itself.
        assertEquals("A009", cells[0]);
        assertEquals("Class II", cells[1]);
        assertEquals("B", cells[2]);
    }
}
