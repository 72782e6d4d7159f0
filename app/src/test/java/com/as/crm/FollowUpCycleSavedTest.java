/*
 * Drives the follow-up cycle dialog end to end, with the client's outgoing messages captured in an
 * in-memory stream. The first test fills the add form on the event thread and reads back the
 * CircleMessage that was written. It then hands that message to CrmMessageHandler as the server's
 * answer and checks the confirmation, the session cache and the dialog's table. The second test
 * seeds three steps in the shared ClientDataCache, deletes the middle one, adds a step and checks
 * the step number sent. Both tests set system properties, wire the stream, configure the cache and
 * restore the Installer before any dialog is obtained from getInstance.
 */
package com.as.crm;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.CrmUser;
import com.as.common.messages.crm.CircleMessage;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * CRM > Data Input > Follow Up Circle, Add: the step goes to the server as ADD_FOLLOW_UP_CYCLE, its answer (the step
 * back with 1335) is confirmed, kept in the session's follow-up cycles and listed in the dialog (runs under a display).
 */
public class FollowUpCycleSavedTest {

    @Test(timeout = 30000)
    public void addedStepIsConfirmedAndListed() throws Exception {
        // A fresh temporary directory as netbeans.user keeps each run's user settings apart, and
        // Server.IP is set to the loopback address.
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        // Everything the client sends lands in this stream; sent(out, type) later reads back the
        // message of the given type.
        ByteArrayOutputStream out = wire();
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Acme");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        CrmUser admin = new CrmUser(); // the CRM users the login brings (the Responsible lookup)
        set(admin, "userName", "admin");
        set(admin, "userId", 1L);
        // Adding admin to the list the cache returns is what lets setSelectedText("admin") on the
        // user field find a match below.
        ClientDataCache.getInstance().getCrmUsers().add(admin);

        // A one-element array lets the lambda on the event thread store the dialog and the test
        // thread read it later, since a lambda can only capture effectively final locals.
        SalesCircleDialog[] dialog = new SalesCircleDialog[1];
        // invokeAndWait runs the Swing work on the event dispatch thread and returns only when it
        // is done, so the message is already in the stream when sent() reads it.
        EventQueue.invokeAndWait(() -> {
            dialog[0] = SalesCircleDialog.getInstance();
            // The follow-up circle type is why the key expected below is ADD_FOLLOW_UP_CYCLE.
            dialog[0].setCircleType("FOLLOW_UP_CIRCLE");
            dialog[0].nameField.setText("First call");
            dialog[0].leadTimeField.setText("2");
            dialog[0].descriptionField.setText("Call the customer");
            dialog[0].userField.setSelectedText("admin");
            // Calling the action method with a null event does what pressing Add does, without
            // needing the button.
            dialog[0].addButtonActionPerformed(null);
        });
        CircleMessage step = sent(out, CircleMessage.class);
        assertNotNull(step);
        assertEquals("ADD_FOLLOW_UP_CYCLE", step.getMsg_key());

        // the server keeps it under its cycle id and answers with the step and 1335
        set(step, "cycleId", 1L);
        set(step, "response_id", 1335);
        // Marks the answer as meant for this client, as a reply to its own request would be.
        step.setOriginalClient(true);
        // invokeLater rather than invokeAndWait: the handler shows a modal message dialog, which
        // would block an invokeAndWait call, and the test thread must stay free to wait for it in
        // shownMessageDialog.
        EventQueue.invokeLater(() -> CrmMessageHandler.getInstance().handleMessage(step));
        JDialog shown = shownMessageDialog();
        assertNotNull("the added step is confirmed", shown);
        // The JOptionPane is the dialog's first content component; its message is trimmed before
        // comparing.
        assertEquals("Follow Up Cycle Added Successfully", String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage()).trim());
        // Disposing the dialog ends its modal loop, so the handler's event can finish before the
        // checks below run.
        EventQueue.invokeAndWait(shown::dispose);

        EventQueue.invokeAndWait(() -> {
            // contains goes through CircleMessage equality, here with the very object the handler
            // was given.
            assertTrue(ClientDataCache.getInstance().getFollowUpCycles().contains(step));
            assertEquals(1, dialog[0].circleSteps.size());
            // Column 1 of row 0 holds the step name.
            assertEquals("First call", dialog[0].getValueAt(0, 1));
            dialog[0].dispose();
        });
    }

    @Test(timeout = 30000)
    public void stepAddedAfterADeleteTakesAFreeNumber() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Acme");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        CrmUser admin = new CrmUser();
        set(admin, "userName", "admin");
        set(admin, "userId", 1L);
        ClientDataCache.getInstance().getCrmUsers().add(admin);
        // The test treats held as the cache's own list; before keeps its original entries so the
        // finally block can put them back.
        java.util.List<CircleMessage> held = ClientDataCache.getInstance().getFollowUpCycles();
        java.util.List<CircleMessage> before = new java.util.ArrayList<>(held);
        held.clear();
        String[] names = {"First call", "Demo", "Quotation"}; // the follow-up steps 1 to 3 the login brings
        for (int i = 0; i < names.length; i++) {
            CircleMessage step = new CircleMessage();
            // Ids and step numbers both run 1 to 3 here.
            step.setId(i + 1L);
            step.setName(names[i]);
            step.setStepNo(i + 1);
            held.add(step);
        }
        try {
            EventQueue.invokeAndWait(() -> {
                SalesCircleDialog dialog = SalesCircleDialog.getInstance();
                dialog.setCircleType("FOLLOW_UP_CIRCLE");
                // Row 1 is "Demo", the middle step, so delete removes it and leaves steps 1 and 3.
                dialog.table.getTable().setRowSelectionInterval(1, 1);
                dialog.deleteButton.doClick(); // "Demo" leaves the list; nothing is sent yet
                dialog.nameField.setText("Visit");
                dialog.leadTimeField.setText("3");
                dialog.userField.setSelectedText("admin");
                dialog.addButtonActionPerformed(null);
                dialog.dispose();
            });
            CircleMessage added = sent(out, CircleMessage.class);
            assertNotNull(added);
            assertEquals("ADD_FOLLOW_UP_CYCLE", added.getMsg_key());
            // After the delete two steps remain, numbered 1 and 3; counting them and adding one
            // would give 3, which "Quotation" holds, so the expected 4 is one past the highest
            // number kept.
            assertEquals(4, added.getStepNo()); // "Quotation" keeps step 3
        } finally {
            // Restoring the list even when an assertion fails keeps the seeded steps out of later
            // tests that use the same cache.
            held.clear();
            held.addAll(before);
        }
    }
}
