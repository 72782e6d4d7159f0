/*
 * Seeds one employee ledger (id and ledgerId 113, personId 1, "Anil Patil") through a PAYROLL
 * sync. It then replays a PERSONAL_DETAILED_INFO ServerRequest for employee 113, whose items
 * vector holds three lists: the first with that ledger, the other two empty. Handling the reply on
 * the event thread prints to a viewer. The test waits for the viewer and checks its text for the
 * heading and the name, each followed by "|".
 */
package com.app.payroll;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.SyncMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Payroll > Reports > Employee List, Print Personal Detail: the server's PERSONAL_DETAILED_INFO
 * reply prints the employee's particulars (runs under a display).
 */
public class PersonalDetailPrintTest {

    @Test(timeout = 60000)
    public void replyPrintsTheEmployeesParticulars() throws Exception {
        PrintTestSupport.userDir();
        PrintTestSupport.company("Acme Traders", null);
        // Runs the module installer's restored() startup hook before any payroll message is
        // handled.
        new Installer().restored();
        EmployeeLedgerRecord ledger = new EmployeeLedgerRecord();
        PrintTestSupport.set(ledger, "id", 113L);
        PrintTestSupport.set(ledger, "ledgerId", 113L);
        PrintTestSupport.set(ledger, "personId", 1L);
        PrintTestSupport.set(ledger, "registrationId", 1);
        PrintTestSupport.set(ledger, "name", "Anil Patil");
        SyncMessage sync = new SyncMessage();
        sync.setModuleName("PAYROLL");
        PrintTestSupport.set(sync, "employeeLedgers", new Vector<>(Arrays.asList(ledger)));
        PayrollManager.getInstance().handleMessage(sync);

        ServerRequest reply = new ServerRequest();
        reply.setModuleName("PAYROLL");
        reply.setRequestType("PERSONAL_DETAILED_INFO");
        PrintTestSupport.set(reply, "employeeId", 113L);
        // Three item lists are given, and only the first carries data here.
        PrintTestSupport.set(reply, "items", new Vector<>(Arrays.asList(
                new Vector<>(Arrays.asList(ledger)), new Vector<>(), new Vector<>())));
        EventQueue.invokeAndWait(() -> PayrollManager.getInstance().handleMessage(reply));

        // The viewer is awaited before its text is read, so the assertions see the printed result.
        assertNotNull("the particulars are printed", PrintTestSupport.waitForViewer());
        String text = PrintTestSupport.viewerText();
        assertTrue(text, text.contains("Particulars of Candidate|"));
        assertTrue(text, text.contains("Anil Patil|"));
    }
}
