package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.client.institute.InstituteHandler;
import com.as.common.Message;
import com.as.common.messages.BatchListMessage;
import com.as.common.messages.GradeSchemeMessage;
import com.as.common.messages.InstituteDataMessage;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.SessionInfo;
import com.as.common.messages.StudentBatch;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.filesystems.FileUtil;

/**
 * Batch List, Add/Edit Transport Details (needs a display): the session's routes come with the company data,
 * the route saved for a student is confirmed with 745, InstituteHandler files it on the student, and the
 * list's next rows carry it as their conveyance, which the Conveyance column names by the session's routes; the
 * Student List shows the company's students by the status letters InstituteHandler marks (A active, N inactive).
 */
public class TransportStandInTest {

    @Test(timeout = 60000)
    public void routeSavedForAStudentComesBackAsItsConveyance() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // InstituteHandler shows the Institute toolbar when the institute data comes (the module's layer has it)
        FileUtil.createFolder(FileUtil.getConfigRoot(), "Toolbars/Institute");
        org.openide.awt.ToolbarPool.getDefault().waitFinished();
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        InstituteHandler handler = InstituteHandler.getInstance();

        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after a login
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            if (m instanceof SessionInfo) {
                SessionInfo.setInstance((SessionInfo) m); // as the finance context keeps it
            } else if (m instanceof InstituteDataMessage) {
                SwingUtilities.invokeAndWait(() -> handler.handleMessage(m));
            }
        }
        assertEquals("City Route", String.valueOf(handler.getRouteByName("City Route")));
        Object[] status = new Object[1];
        SwingUtilities.invokeAndWait(() -> { // Reports > Student List: Kavya Joshi's status, a letter InstituteHandler marks
            com.as.client.asui.common.AsuiReportPanelTopComponent host = new com.as.client.asui.common.AsuiReportPanelTopComponent();
            com.as.interfaces.UiFiles.ReportTableModel students = handler.createReport("Student List", host);
            for (int row = 0; row < host.getTable().getRows().size(); row++) {
                status[0] = "Kavya Joshi".equals(students.getValueAt(row, 2)) ? students.getValueAt(row, 6) : status[0];
            }
        });
        assertEquals("A", status[0]);

        GradeSchemeMessage scheme = new GradeSchemeMessage(); // as TransportDialog saves it
        scheme.setSchemeType("TPT");
        scheme.setSchemeId(handler.getRouteByName("City Route").getRouteId());
        Vector ids = new Vector();
        ids.add(1L);
        scheme.setTargetIds(ids);
        scheme.setModuleName("INS");
        GradeSchemeMessage reply = (GradeSchemeMessage) server.answer(scheme).get(0);
        assertEquals(745, reply.getResponse_id());
        reply.setOriginalClient(false); // another client's view: no confirmation box to close
        SwingUtilities.invokeAndWait(() -> handler.handleMessage(reply)); // files the route on the held student

        BatchListMessage list = new BatchListMessage(); // the Batch List's Submit
        list.setRequestType("SL");
        list.setModuleName("INS");
        BatchListMessage rows = (BatchListMessage) server.answer(list).get(0);
        String conveyance = null;
        for (Object row : rows.getRows()) {
            StudentBatch batch = (StudentBatch) row;
            if (batch.getPersonId() == 1L) {
                conveyance = handler.getConveyance(batch.getConveyanceId()).getConveyanceName();
            }
        }
        assertEquals("City Route", conveyance);
    }
}
