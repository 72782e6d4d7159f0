/*
 * Feeds one personnel record (personId 7, admission number E7) and one employee ledger carrying
 * the same 7 into PayrollManager as a PAYROLL sync. It then asks PayrollCache for the records
 * behind MasterData.getEmployees(0L, false). Exactly one must come back, and it must be the very
 * object synced, not a copy. The join date set on the ledger must be reported as the joining date
 * of that record's employee detail, which ties the two sync lists together.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.MasterData;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.SyncMessage;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * The payroll sync's employees (personnel records and employee ledgers) are the employees the
 * Leave Application offers, each with the joining date its sanction checks.
 */
public class LeaveApplicationEmployeesTest {

    @Test
    public void syncedEmployeeIsOfferedWithItsJoiningDate() throws Exception {
        EmployeeRecord person = new EmployeeRecord();
        set(person, "personId", 7);
        set(person, "admissionNo", "E7");
        person.setName("Anil Patil");
        Date joined = new Date(1748736000000L);
        EmployeeLedgerRecord ledger = new EmployeeLedgerRecord();
        set(ledger, "id", 7L);
        set(ledger, "personId", 7L);
        set(ledger, "name", "Anil Patil");
        ledger.setJoinDate(joined);
        SyncMessage sync = new SyncMessage();
        sync.setModuleName("PAYROLL");
        set(sync, "employeeRecords", new Vector<>(Arrays.asList(person)));
        set(sync, "employeeLedgers", new Vector<>(Arrays.asList(ledger)));

        // Handled directly on the test thread; no window is involved.
        PayrollManager.getInstance().handleMessage(sync);

        Vector<EmployeeRecord> offered = PayrollCache.getInstance().getRecordsOf(MasterData.getEmployees(0L, false));
        assertEquals(1, offered.size());
        // assertSame checks identity, so a copy with equal fields would fail.
        assertSame(person, offered.get(0));
        assertEquals(joined, PayrollCache.getInstance().getEmployeeDetail(person).getJoiningDate());
    }

    /**
     * Sets a field by reflection, private ones included. It walks from the object's class up
     * through its superclasses until one declares the name, sets the value there and returns.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }
}
