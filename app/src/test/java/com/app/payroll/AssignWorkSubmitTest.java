/*
 * A PAYROLL sync message supplies one personnel record, its ledger and a Stores department, tied
 * together by id 9 and department id 4. On the event thread the Assign Work dialog is given the
 * department and then the employee by name, and is submitted. The AssignWorkMessage then read from
 * the wire must carry the key ASSIGN_WORK and employee id 9.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.Department;
import com.as.common.messages.AssignWorkMessage;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.SyncMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Payroll > Data Input > Assign Work: the employee typed by name is the personnel record the
 * submit reads, and Submit sends the work for that employee (runs under a display).
 */
public class AssignWorkSubmitTest {

    @Test(timeout = 60000)
    public void submitSendsTheWorkOfTheTypedEmployee() throws Exception {
        PrintTestSupport.userDir();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        EmployeeRecord person = new EmployeeRecord();
        // The person id is given as an int here, while the ledger's ids below are longs.
        PrintTestSupport.set(person, "personId", 9);
        PrintTestSupport.set(person, "admissionNo", "E9");
        person.setName("Ravi Kale");
        EmployeeLedgerRecord ledger = new EmployeeLedgerRecord();
        PrintTestSupport.set(ledger, "id", 9L);
        PrintTestSupport.set(ledger, "personId", 9L);
        PrintTestSupport.set(ledger, "recordId", 9L);
        PrintTestSupport.set(ledger, "name", "Ravi Kale");
        // Department id 4 links the ledger to the Stores department sent in the same sync.
        PrintTestSupport.set(ledger, "departmentId", 4L);
        Department department = new Department();
        department.setId(4L);
        department.setName("Stores");
        SyncMessage sync = new SyncMessage();
        sync.setModuleName("PAYROLL");
        PrintTestSupport.set(sync, "employeeRecords", new Vector<>(Arrays.asList(person)));
        PrintTestSupport.set(sync, "employeeLedgers", new Vector<>(Arrays.asList(ledger)));
        PrintTestSupport.set(sync, "groupData", new Vector<>(Arrays.asList(department)));
        PayrollManager.getInstance().handleMessage(sync);

        EventQueue.invokeAndWait(() -> {
            AssignWorkDialog dialog = AssignWorkDialog.getInstance();
            dialog.departmentSelector.setSelectedText("Stores");
            dialog.employeeSelector.setSelectedText("Ravi Kale");
            dialog.submit();
            dialog.dispose();
        });

        AssignWorkMessage sent = PrintTestSupport.sent(out, AssignWorkMessage.class);
        assertNotNull("the work goes to the server", sent);
        assertEquals("ASSIGN_WORK", sent.getMsg_key());
        // Every id of the employee is 9, so this checks that the submit found the typed employee,
        // not which of its ids it sends.
        assertEquals(9L, sent.getEmployeeId());
    }
}
