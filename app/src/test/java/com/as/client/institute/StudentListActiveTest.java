/*
 * Files a student with status N in the registry's id map and index, builds a StudentListReport on
 * a new host, and reads the student's name cell. An ActStu reply naming id 31 is then passed first
 * to the handler and then to the report, and the admission number and status cells are read again.
 * Rows are found by indexOf on the same Admission object, so the checks do not depend on where the
 * student sits in the list.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.StudentOperationMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

/**
 * Institute Reports > Student List (runs under a display): it lists the admitted students the
 * module holds, and a student made active (the ActStu reply InstituteHandler marks) shows it.
 */
public class StudentListActiveTest {

    @Test(timeout = 60000)
    public void listsHeldStudentAndItsNewStatus() throws Exception {
        ClientDataCache.getInstance().configure(new BranchInfo());
        InstituteHandler handler = InstituteHandler.getInstance();
        Admission student = new Admission();
        student.setId(31L);
        student.setName("Dev Rao");
        student.setAdmissionNo("A031");
        student.setStatus("N");
        PrintTestSupport.set(student, "registrationId", "31");
        StudentRegistry.getInstance().getStudentsById().put(31L, student);
        // Added to the index under A031 as well as to the id map, so the student is held by both
        // registry lookups.
        StudentRegistry.getInstance().getStudentIndex().add(31L, "A031", student);

        StudentListReport[] report = new StudentListReport[1];
        Object[] cells = new Object[3];
        EventQueue.invokeAndWait(() -> {
            report[0] = new StudentListReport(handler, new AsuiReportPanelTopComponent());
            int row = report[0].rows.indexOf(student);
            cells[0] = report[0].getValueAt(row, 2);
        });

        StudentOperationMessage reply = new StudentOperationMessage();
        reply.setOperation("ActStu");
        reply.setModuleName("INS");
        reply.setResponse_id(741);
        PrintTestSupport.set(reply, "items", new Vector<>(Collections.singletonList(31L)));
        EventQueue.invokeAndWait(() -> {
            // The handler goes first, marking the student active, and the report then takes the
            // same reply.
            handler.handleMessage(reply);
            report[0].onMessage(reply);
            int row = report[0].rows.indexOf(student);
            cells[1] = report[0].getValueAt(row, 1);
            // Column 6 is the status, which should read A after the reply where it was N before.
            cells[2] = report[0].getValueAt(row, 6);
        });
        assertEquals("Dev Rao", cells[0]);
        assertEquals("A031", cells[1]);
        assertEquals("A", cells[2]);
        PrintTestSupport.disposeWindows();
    }
}
