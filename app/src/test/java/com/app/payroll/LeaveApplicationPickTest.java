/*
 * Seeds one personnel record and its employee ledger (both tied to 8, "Sunita Rane") through a
 * PAYROLL sync, then builds a LeaveSanctionDialog on the event thread. Calling setDisplayedAmount
 * with the dialog's department and employee combos loads the employee combo. The name is then
 * typed and the selected item read back. The assertion checks by identity that this item is the
 * synced EmployeeRecord itself, not the ledger or a copy.
 */
package com.app.payroll;

import static org.junit.Assert.assertSame;

import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.SyncMessage;
import com.as.report.PrintTestSupport;
import java.awt.EventQueue;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

/**
 * Payroll > Data Input > Leave Application: after a department is chosen, the employee typed by
 * name is the personnel record the sanction reads (runs under a display).
 */
public class LeaveApplicationPickTest {

    @Test(timeout = 60000)
    public void employeeTypedAfterTheDepartmentIsItsRecord() throws Exception {
        EmployeeRecord person = new EmployeeRecord();
        PrintTestSupport.set(person, "personId", 8);
        PrintTestSupport.set(person, "admissionNo", "E8");
        person.setName("Sunita Rane");
        EmployeeLedgerRecord ledger = new EmployeeLedgerRecord();
        PrintTestSupport.set(ledger, "id", 8L);
        PrintTestSupport.set(ledger, "personId", 8L);
        PrintTestSupport.set(ledger, "name", "Sunita Rane");
        SyncMessage sync = new SyncMessage();
        sync.setModuleName("PAYROLL");
        PrintTestSupport.set(sync, "employeeRecords", new Vector<>(Arrays.asList(person)));
        PrintTestSupport.set(sync, "employeeLedgers", new Vector<>(Arrays.asList(ledger)));
        PayrollManager.getInstance().handleMessage(sync);

        // A holder array carries the picked item out of the event-thread lambda.
        Object[] picked = new Object[1];
        EventQueue.invokeAndWait(() -> {
            LeaveSanctionDialog dialog = new LeaveSanctionDialog(PayrollManager.getInstance());
            // the department's choice reloads the employee list (LeaveSanctionDialog.onDepartmentSelected)
            PayrollUtils.getInstance().setDisplayedAmount(dialog.departmentCombo, dialog.employeeCombo, false);
            dialog.employeeCombo.setSelectedText("Sunita Rane");
            picked[0] = dialog.employeeCombo.getSelectedItem();
            // The item is read before disposing, so no dialog outlives the test.
            dialog.dispose();
        });
        assertSame(person, picked[0]);
    }
}
