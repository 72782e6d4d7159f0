/*
 * Covers Assign Query in two tests that share one setup: system properties, a wired output stream,
 * a configured cache, a restored Installer and admin in the CRM users. The first assigns a sale
 * query and checks the QueryTrackMessage sent. It then hands that message back as the answer and
 * checks the confirmation. Finally it feeds a GET_SALE_QUERY event to a new report and checks the
 * stage and assignee columns. The second uses the follow-up report type with a cycle name that
 * matches no status. It expects the "Please select Cycle" warning and nothing sent.
 */
package com.as.crm;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.CrmUser;
import com.as.common.messages.QueryMessage;
import com.as.common.messages.crm.CircleMessage;
import com.as.common.messages.crm.QueryTrack;
import com.as.common.messages.crm.QueryTrackMessage;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Sale Query Report > Assign Query: the query is assigned to a user at a stage (ADD_SALE_QUERY_TRACK), the answer
 * (1304) is confirmed, and the report lists the query with the stage and assignee the server keeps on it (runs under
 * a display).
 */
public class SaleQueryAssignedTest {

    @Test(timeout = 30000)
    public void assignedQueryIsConfirmedAndListed() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Acme");
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(branch);
        new Installer().restored();
        CrmUser admin = new CrmUser(); // the CRM users and the sale cycle sent after the login
        set(admin, "userId", 1L);
        set(admin, "userName", "admin");
        cache.getCrmUsers().add(admin);
        CircleMessage enquiry = new CircleMessage();
        enquiry.setId(1L);
        enquiry.setName("Enquiry");
        enquiry.setStepNo(1);
        // "Enquiry" is seeded with id 1 among the sale cycles, which is where the circleId of 1
        // checked below comes from.
        cache.getSaleCycles().add(enquiry);

        QueryMessage query = new QueryMessage();
        set(query, "id", 1L);
        set(query, "name", "Rate list for pens");
        set(query, "oldName", "Sharma Stores");
        EventQueue.invokeAndWait(() -> {
            AssignWorkDialog dialog = AssignWorkDialog.getInstance();
            // The report type and action are set before the query, and the cycle typed below is
            // "Enquiry", the sale cycle seeded above.
            dialog.setReportType("Sale Report");
            dialog.setAction("ASSIGN_WORK");
            dialog.setQuery(query);
            try {
                ((LookupField) get(dialog, "assigneeField")).setText("admin");
                ((LookupField) get(dialog, "cycleField")).setText("Enquiry");
            } catch (Exception e) {
                // The lambda cannot throw the checked reflection exceptions, so they are rethrown
                // as AssertionError and the invokeAndWait call fails the test.
                throw new AssertionError(e);
            }
            // Submitted inside invokeAndWait, so this path must not open a modal dialog or the
            // call would not return.
            dialog.submit();
        });
        QueryTrackMessage track = sent(out, QueryTrackMessage.class);
        assertNotNull(track);
        assertEquals("ADD_SALE_QUERY_TRACK", track.getMsg_key());
        // Typed names come out as ids: admin as user 1, a long, and "Enquiry" as cycle 1, an int,
        // as the two expected values show.
        assertEquals(1L, get(track, "assignedUser"));
        assertEquals(1, get(track, "circleId"));

        set(track, "response_id", 1304); // the server keeps it and answers with the request
        // Marks the answer as meant for the client that sent the request.
        track.setOriginalClient(true);
        // invokeLater, because the confirmation is a modal dialog that would block an
        // invokeAndWait call on the event thread.
        EventQueue.invokeLater(() -> CrmMessageHandler.getInstance().handleMessage(track));
        JDialog shown = shownMessageDialog();
        assertNotNull("the assignment is confirmed", shown);
        assertEquals("Assigne Sale Query Submited Successfully", String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage()).trim());
        EventQueue.invokeAndWait(shown::dispose);

        QueryTrack assignment = new QueryTrack(); // the query as the server keeps it: its stage and assignment
        set(assignment, "assignedUser", "admin");
        set(query, "circleId", 1);
        set(query, "assignment", assignment);
        CrmEvent list = new CrmEvent();
        list.setModuleName("CRM");
        list.setRequestType("GET_SALE_QUERY");
        // The data list holds this one query, so the report has a single row 0.
        list.setDataList(new Vector<>(java.util.Collections.singletonList(query)));
        EventQueue.invokeAndWait(() -> {
            // A new report component, not a shared one, so only this response fills its table.
            AsuiReportPanelTopComponent report = new AsuiReportPanelTopComponent();
            report.setReportType("Sale Query Report");
            report.setResponse(list);
            assertEquals("Enquiry", report.getTable().getDataSource().getValueAt(0, 3));
            assertEquals("admin", report.getTable().getDataSource().getValueAt(0, 4));
        });
    }

    @Test(timeout = 30000)
    public void followUpStatusNoOneHasIsNotSent() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Acme");
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(branch);
        new Installer().restored();
        CrmUser admin = new CrmUser();
        set(admin, "userId", 1L);
        set(admin, "userName", "admin");
        cache.getCrmUsers().add(admin);
        CircleMessage called = new CircleMessage(); // the follow-up statuses sent after the login
        called.setId(2L);
        called.setName("Called");
        called.setStepNo(1);
        // "Called" exists only as a follow-up status; the name typed below differs from it by one
        // letter.
        cache.getFollowUpCycles().add(called);

        QueryMessage query = new QueryMessage();
        set(query, "id", 2L);
        set(query, "name", "Renewal of AMC");
        // The array carries the dialog out of the first event-thread task into the later submit
        // call.
        AssignWorkDialog[] dialog = new AssignWorkDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = AssignWorkDialog.getInstance();
            dialog[0].setReportType("Follow Up Report");
            dialog[0].setAction("ASSIGN_WORK");
            dialog[0].setQuery(query);
            try {
                ((LookupField) get(dialog[0], "assigneeField")).setText("admin");
                ((LookupField) get(dialog[0], "cycleField")).setText("Caled"); // mistyped
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // invokeLater here because a failed check is expected to open a modal warning, which would
        // block an invokeAndWait call.
        EventQueue.invokeLater(() -> dialog[0].submit());
        JDialog shown = shownMessageDialog();
        // The message is read before disposing, and is null when no dialog appeared, so the
        // assertions below report the outcome instead of this line throwing.
        String message = shown == null ? null : String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage()).trim();
        if (shown != null) {
            EventQueue.invokeAndWait(shown::dispose);
        }
        // No QueryTrackMessage may be in the stream: "Caled" matches no follow-up status, so the
        // dialog stops at its check.
        assertNull("no status is set for a name no status has", sent(out, QueryTrackMessage.class));
        assertEquals("Please select Cycle", message);
    }
}
