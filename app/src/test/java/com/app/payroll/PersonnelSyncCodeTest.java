package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.SyncMessage;
import com.as.report.PrintTestSupport;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * A personnel record saved on Personnel Info (its admission number, no other code) comes back in
 * the next login's payroll sync: it is filed under that number and the next code follows it.
 */
public class PersonnelSyncCodeTest {

    @Test
    public void savedRecordIsFiledUnderItsAdmissionNumber() throws Exception {
        EmployeeRecord saved = new EmployeeRecord();
        PrintTestSupport.set(saved, "personId", 13);
        saved.setName("Ravi Kumar");
        saved.setAdmissionNo("E13");
        SyncMessage sync = new SyncMessage();
        sync.setModuleName("PAYROLL");
        PrintTestSupport.set(sync, "employeeRecords", new Vector<>(Arrays.asList(saved)));

        PayrollManager.getInstance().handleMessage(sync);

        assertSame(saved, PayrollCache.getInstance().getEmployeeRecords().getByCode("E13"));
        assertEquals("14", PayrollManager.getInstance().getNextId());
    }
}
