/*
 * Runs two tests of CRM feedback. The first fills the feedback dialog's mobile and text, submits
 * it and reads the CrmFeedback captured by wire. It plays that object back to CrmMessageHandler as
 * the server's answer and checks the confirmation dialog. It then gives the same object, now with
 * image, audio and date, to a FeedBack Report and checks its table cells and rendered date. The
 * second lists a feedback whose image and audio were never set and checks that those columns
 * render as empty text.
 */
package com.as.crm;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.FeedbackDialog;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.CrmFeedback;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * CRM > Data Input > FeedBack Form: a feedback saved goes to the server as CRM_FEEDBACK, its answer (1300) is confirmed,
 * and the CRM FeedBack Report lists the kept feedback (held with empty image and audio, and the day it was kept in its Date
 * column) (runs under a display).
 */
public class FeedbackSavedTest {

    @Test(timeout = 30000)
    public void savedFeedbackIsConfirmedAndListed() throws Exception {
        // A temp user directory and a server address are set before the branch and the Installer,
        // as in the other CRM tests.
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Acme");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored(); // the CRM's reports are made by its handler

        EventQueue.invokeAndWait(() -> {
            FeedbackDialog dialog = FeedbackDialog.open(ClientDataCache.getInstance(), false);
            try {
                ((JTextField) get(dialog, "mobileField")).setText("9800000002");
                ((JTextArea) get(dialog, "feedbackArea")).setText("Late delivery");
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so a reflection failure is rethrown to
                // fail the test.
                throw new AssertionError(e);
            }
            button(dialog, "Submit").doClick();
        });
        // sent reads the CrmFeedback that the submit wrote to the wired stream.
        CrmFeedback feedback = sent(out, CrmFeedback.class);
        assertNotNull(feedback);
        assertEquals("CRM_FEEDBACK", feedback.getMsg_key());

        // the server keeps it (no image or audio) and answers with the request and 1300
        set(feedback, "response_id", 1300);
        // The object that was sent is reused as the answer, with its original-client flag set.
        feedback.setOriginalClient(true);
        // invokeLater leaves this thread free to find the confirmation dialog while the handler is
        // showing it.
        EventQueue.invokeLater(() -> CrmMessageHandler.getInstance().handleMessage(feedback));
        JDialog shown = shownMessageDialog();
        assertNotNull("the saved feedback is confirmed", shown);
        // The message is read from the JOptionPane, the dialog's first content component, and
        // trimmed before comparing.
        assertEquals("Feedback Submited Successfully", String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage()).trim());
        // Disposed on the event thread before the report step begins.
        EventQueue.invokeAndWait(shown::dispose);

        set(feedback, "image", new byte[0]);
        set(feedback, "audio", new byte[0]);
        set(feedback, "date", java.sql.Date.valueOf("2026-12-13")); // the day it was kept
        CrmEvent list = new CrmEvent(); // the report's answer: the kept feedback
        list.setModuleName("CRM");
        list.setRequestType("FEEDBACK_REPORT");
        list.setDataList(new Vector<>(java.util.Collections.singletonList(feedback)));
        // The report is built and read entirely on the event thread.
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent report = new AsuiReportPanelTopComponent();
            report.setReportType("FeedBack Report");
            report.setResponse(list);
            assertEquals(1, report.getTable().getRows().size());
            // Column 3 holds the mobile and column 5 the feedback text.
            assertEquals("9800000002", report.getTable().getDataSource().getValueAt(0, 3));
            assertEquals("Late delivery", report.getTable().getDataSource().getValueAt(0, 5));
            javax.swing.JTable table = report.getTable().getTable();
            // The date column (1) is read as rendered, not as stored: the kept date shows day
            // first, with slashes.
            assertEquals("13/12/2026", ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1)).getText());
        });
    }

    /**
     * Same setup without wire: no request is sent, and only a report is filled.
     */
    @Test(timeout = 30000)
    public void feedbackWithoutImageOrAudioIsListed() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Acme");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        CrmFeedback feedback = new CrmFeedback(); // kept as the form sent it: no image, no audio
        set(feedback, "mobile", "9800000003");
        set(feedback, "feedback", "Quick service");
        set(feedback, "date", java.sql.Date.valueOf("2026-12-14"));
        CrmEvent list = new CrmEvent();
        list.setModuleName("CRM");
        list.setRequestType("FEEDBACK_REPORT");
        list.setDataList(new Vector<>(java.util.Collections.singletonList(feedback)));
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent report = new AsuiReportPanelTopComponent();
            report.setReportType("FeedBack Report");
            report.setResponse(list);
            javax.swing.JTable table = report.getTable().getTable();
            assertEquals("Quick service", report.getTable().getDataSource().getValueAt(0, 5));
            // With image and audio never set, columns 6 and 7 still render, as empty text.
            assertEquals("", ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(0, 6), 0, 6)).getText());
            assertEquals("", ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(0, 7), 0, 7)).getText());
        });
    }
}
