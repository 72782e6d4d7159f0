/*
 * Feeds a GET_CRM_ACC answer with two accounts straight into CrmMessageHandler, then picks one by
 * name in the service call dialog and submits. The ServiceTicket written to the captured stream
 * must carry that account's id, and handing it back as the answer must bring up the modal
 * confirmation.
 */
package com.as.crm;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.LookupField;
import com.as.common.messages.CrmAccount;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.crm.ServiceTicket;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * CRM > Data Input > Service Call: the accounts the login's GET_CRM_ACC answer carries are offered, a call saved for one
 * goes to the server as ADD_SERVICE_TICKET with that account, and the answer (1300) is confirmed (runs under a display).
 */
public class ServiceCallSavedTest {

    @Test(timeout = 30000)
    public void serviceCallForAnOfferedAccountIsSentAndConfirmed() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        CrmEvent accounts = new CrmEvent(); // the answer to the login's EntriesMessage GET_CRM_ACC
        accounts.setModuleName("CRM");
        accounts.setRequestType("GET_CRM_ACC");
        // Two accounts with ids 103 and 104, so the id sent shows which one the lookup resolved.
        accounts.setDataList(new Vector<>(java.util.Arrays.asList(new CrmAccount(103L, "Sharma Stores", "SS"), new CrmAccount(104L, "Mehta & Sons", "MS"))));
        // Called on the test thread before the dialog exists; the assertion requires handleMessage
        // to return true for this event.
        assertTrue(CrmMessageHandler.getInstance().handleMessage(accounts));

        TicketEntryDialog[] dialog = new TicketEntryDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = TicketEntryDialog.getInstance();
            // The dialog is opened in the mode named "Service_CALL", spelled as the dialog takes
            // it.
            dialog[0].open("Service_CALL");
            try {
                ((LookupField) get(dialog[0], "accountField")).setSelectedText("Mehta & Sons");
                ((JTextField) get(dialog[0], "mobileField")).setText("9800000002");
                ((JTextArea) get(dialog[0], "problemArea")).setText("Invoice copy needed");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Submitted inside invokeAndWait, so sending must not open a modal dialog.
            dialog[0].submit();
        });
        ServiceTicket ticket = sent(out, ServiceTicket.class);
        assertNotNull(ticket);
        assertEquals("ADD_SERVICE_TICKET", ticket.getMsg_key());
        // "Mehta & Sons" was chosen, so 104 is expected and not 103.
        assertEquals(104L, get(ticket, "accountId"));
        assertEquals("CRM", ticket.getModuleName());

        // the server keeps it and answers with the request and 1300
        com.as.report.PrintTestSupport.set(ticket, "response_id", 1300);
        // Marks the answer as meant for the client that sent the request.
        ticket.setOriginalClient(true);
        // invokeLater, because the confirmation is modal and would block an invokeAndWait call.
        EventQueue.invokeLater(() -> CrmMessageHandler.getInstance().handleMessage(ticket));
        JDialog shown = shownMessageDialog();
        assertNotNull("the saved call is confirmed", shown);
        assertEquals("Service Added Successfully", String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage()).trim());
        EventQueue.invokeAndWait(shown::dispose);
    }
}
