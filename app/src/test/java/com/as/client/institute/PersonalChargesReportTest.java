/*
 * Points the client at a local server address and captures what it sends, files a student and a
 * section, then clicks Proceed on a report host built for PersonalChargesReport and Submit on the
 * charges dialog that appears. The ReportRequest sent is read back from the captured output. A
 * reply carrying one FeeCharge is then given straight to the report's onMessage, and the name and
 * particulars cells of its first row are checked. Open windows are disposed at the end.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.FeeCharge;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.SectionMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

/**
 * Institute Reports > Personal Charges Report (runs under a display): Proceed opens the report's
 * charges dialog, whose Submit asks for the PersonalCharges report; the reply's charge rows show
 * the student's name and the charge.
 */
public class PersonalChargesReportTest {

    @Test(timeout = 60000)
    public void proceedAsksAndTheRowsShowStudentAndCharge() throws Exception {
        // The server address is set before anything is sent; PrintTestSupport.wire returns the
        // stream from which the sent request is later read.
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = PrintTestSupport.wire();
        ClientDataCache.getInstance().configure(new BranchInfo());
        InstituteHandler handler = InstituteHandler.getInstance();
        Admission student = new Admission();
        student.setId(21L);
        student.setName("Meera Iyer");
        // Filed under id 21, the student id the charge row carries, so the report can turn that id
        // into the name.
        StudentRegistry.getInstance().getStudentsById().put(21L, student);
        SectionMessage section = new SectionMessage();
        PrintTestSupport.set(section, "id", 6L);
        section.setName("C");
        section.setModuleName("INS");
        section.setResponse_id(728);
        handler.handleMessage(section);

        PersonalChargesReport[] report = new PersonalChargesReport[1];
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent host = new AsuiReportPanelTopComponent();
            report[0] = new PersonalChargesReport(handler, host);
            host.getProceedButton().doClick();
            // Both clicks happen inside one invokeAndWait, so the dialog Proceed opened is found
            // and submitted on the event thread.
            ChargesDialog dialog = PrintTestSupport.shownWindow(ChargesDialog.class);
            assertNotNull("Proceed opened no charges dialog", dialog);
            PrintTestSupport.button(dialog.getContentPane(), "Submit").doClick();
        });
        // Read only after invokeAndWait returns, so the Submit click has finished sending.
        ReportRequest sent = PrintTestSupport.sent(out, ReportRequest.class);
        assertNotNull("no report was asked", sent);
        assertEquals("PersonalCharges", sent.getReportName());

        // the server's reply, as InstituteHandler hands its PersonalCharges data to the report
        FeeCharge charge = new FeeCharge();
        charge.setStudentId(21L);
        charge.setParticulars("Tuition Fee");
        charge.setYearlyAmount(new BigDecimal("500"));
        FeeMonthMessage reply = new FeeMonthMessage();
        // The report key matches the report name the request asked for, PersonalCharges.
        reply.setReportKey("PersonalCharges");
        PrintTestSupport.set(reply, "data", new Vector<>(Collections.singletonList(charge)));
        Object[] cells = new Object[2];
        EventQueue.invokeAndWait(() -> {
            // The reply is given to the report directly, the way InstituteHandler passes
            // PersonalCharges data on.
            report[0].onMessage(reply);
            // Column 1 should show the name found through studentId 21, and column 3 the charge's
            // particulars.
            cells[0] = report[0].getValueAt(0, 1);
            cells[1] = report[0].getValueAt(0, 3);
        });
        assertEquals("Meera Iyer", cells[0]);
        assertEquals("Tuition Fee", cells[1]);
        PrintTestSupport.disposeWindows();
    }
}
