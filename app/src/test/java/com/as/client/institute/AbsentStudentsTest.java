/*
 * Seeds the lookups the institute screens use for names: the student by id in StudentRegistry, and
 * class 4 and section 5 through InstituteHandler replies 726 and 728. A single PromotionMessage,
 * holding only ids and a roll number, then serves as an absent student's row. It is placed in the
 * attendance dialog's entries and sent to the absent student report inside a FeeMonthMessage
 * reply. The cells read on the event thread are checked on the test thread.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.PromotionMessage;
import com.as.common.messages.SectionMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

/**
 * Institute > Attendance Student Dialog and Absent Student Report (runs under a display): an absent
 * student's row shows the student's name in the dialog and, in the server's report reply, in the report.
 */
public class AbsentStudentsTest {

    @Test(timeout = 60000)
    public void absentRowShowsTheStudent() throws Exception {
        ClientDataCache.getInstance().configure(new BranchInfo());
        InstituteHandler handler = InstituteHandler.getInstance();
        Admission student = new Admission();
        student.setId(11L);
        student.setName("Riya Shah");
        StudentRegistry.getInstance().getStudentsById().put(11L, student);
        ClassInfo classInfo = new ClassInfo();
        classInfo.setId(4L);
        classInfo.setName("Class IV");
        classInfo.setModuleName("INS");
        // 726 is the class reply the handler files the class from; the section below goes in with
        // 728.
        classInfo.setResponse_id(726);
        handler.handleMessage(classInfo);
        SectionMessage section = new SectionMessage();
        // The section has its id set by reflection rather than through a setter.
        PrintTestSupport.set(section, "id", 5L);
        section.setName("A");
        section.setModuleName("INS");
        section.setResponse_id(728);
        handler.handleMessage(section);

        // the dialog's row of an absent student (as its Add makes it) and the report's reply row
        PromotionMessage absent = new PromotionMessage();
        // The row carries only ids, so the name and class name asserted below must come from the
        // lookups seeded above: 11 gives Riya Shah and 4 gives Class IV.
        PrintTestSupport.set(absent, "studentId", 11L);
        PrintTestSupport.set(absent, "classId", 4L);
        PrintTestSupport.set(absent, "sectionId", 5L);
        PrintTestSupport.set(absent, "rollNo", "7");
        // Three cells: the dialog's column 4 and the report's columns 2 and 3; the array lets the
        // event-thread lambda hand them back.
        Object[] cells = new Object[3];
        EventQueue.invokeAndWait(() -> {
            try {
                AbsentStudentsDialog dialog = new AbsentStudentsDialog(handler);
                // The entries go straight into the dialog's private field, bypassing its Add.
                PrintTestSupport.set(dialog, "entries", new Vector<>(Collections.singletonList(absent)));
                cells[0] = dialog.getValueAt(0, 4);
                AbsentStudentReport report = new AbsentStudentReport(handler, new AsuiReportPanelTopComponent());
                FeeMonthMessage reply = new FeeMonthMessage();
                PrintTestSupport.set(reply, "data", new Vector<>(Collections.singletonList(absent)));
                // The reply's data field carries the same row, so both screens resolve the same
                // ids.
                report.onMessage(reply);
                cells[1] = report.getValueAt(0, 2);
                cells[2] = report.getValueAt(0, 3);
                dialog.dispose();
            } catch (Exception e) {
                // Wrapped because the Runnable cannot throw checked exceptions; invokeAndWait then
                // rethrows it wrapped in an InvocationTargetException.
                throw new RuntimeException(e);
            }
        });

        assertEquals("Riya Shah", cells[0]);
        assertEquals("Riya Shah", cells[1]);
        assertEquals("Class IV", cells[2]);
    }
}
