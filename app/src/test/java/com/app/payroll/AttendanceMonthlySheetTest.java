/*
 * Two tests of the monthly attendance sheet. Both hand the manager an ATTENDANCE reply holding one
 * attendance row for one employee ledger, and both read cells from the sheet window it opens. The
 * first fills the caches through a PAYROLL sync message, checks the department, code and name
 * columns, runs the sheet's first menu action, and reads back the AttendanceReport written to the
 * wire. The second puts a ledger straight into the client cache, sets the company's working days
 * and checks the absent column.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Department;
import com.as.common.messages.AttendanceRecord;
import com.as.common.messages.AttendanceReport;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.SyncMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

/**
 * Payroll > Data Input > Attendance Monthly: the server's ATTENDANCE reply opens the attendance
 * sheet with a row per employee, and Proceed (Submit Attendance) sends the employee's days
 * (runs under a display).
 */
public class AttendanceMonthlySheetTest {

    @Test(timeout = 60000)
    public void sheetListsTheEmployeeAndSubmitsItsDays() throws Exception {
        PrintTestSupport.userDir();
        PrintTestSupport.company("Acme Traders", null);
        new Installer().restored();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        EmployeeRecord person = new EmployeeRecord();
        PrintTestSupport.set(person, "personId", 1);
        PrintTestSupport.set(person, "admissionNo", "E1");
        person.setName("Anil Patil");
        EmployeeLedgerRecord ledger = new EmployeeLedgerRecord();
        // Id and ledger id are both 113, the employee id the attendance row names. Person id 1 and
        // department id 1 link the ledger to the personnel record and to Accounts.
        PrintTestSupport.set(ledger, "id", 113L);
        PrintTestSupport.set(ledger, "ledgerId", 113L);
        PrintTestSupport.set(ledger, "personId", 1L);
        PrintTestSupport.set(ledger, "name", "Anil Patil");
        PrintTestSupport.set(ledger, "code", "E1");
        PrintTestSupport.set(ledger, "departmentId", 1L);
        PrintTestSupport.set(ledger, "workingHours", 8L);
        Department department = new Department();
        department.setId(1L);
        department.setName("Accounts");
        SyncMessage sync = new SyncMessage();
        sync.setModuleName("PAYROLL");
        PrintTestSupport.set(sync, "employeeRecords", new Vector<>(Arrays.asList(person)));
        PrintTestSupport.set(sync, "employeeLedgers", new Vector<>(Arrays.asList(ledger)));
        PrintTestSupport.set(sync, "groupData", new Vector<>(Arrays.asList(department)));
        PayrollManager.getInstance().handleMessage(sync);

        AttendanceRecord row = new AttendanceRecord();
        // The row carries nothing but its employee id.
        PrintTestSupport.set(row, "employeeId", 113L);
        ReportRequestMessage reply = new ReportRequestMessage();
        reply.setModuleName("PAYROLL");
        reply.setRequestType("ATTENDANCE");
        reply.setMonth(10);
        reply.setYear(2026);
        reply.setData(new Vector<>(Arrays.asList(row)));

        final Object[] cells = new Object[3];
        // The reply is handled in its own event-thread block and the sheet is read in the next, so
        // anything the handler queued on the event thread has run before the lookup.
        EventQueue.invokeAndWait(() -> PayrollManager.getInstance().handleMessage(reply));
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent sheet = (AsuiReportPanelTopComponent)
                    ClientDataCache.getInstance().getComponent("PayRoll Attendance Sheet");
            assertNotNull("the reply opens the sheet", sheet);
            JTable table = sheet.getTablePanel().getTable();
            // Model columns 1 to 3 are expected to hold the department, code and name: Accounts
            // comes from the department, E1 from the ledger's code.
            cells[0] = table.getModel().getValueAt(0, 1);
            cells[1] = table.getModel().getValueAt(0, 2);
            cells[2] = table.getModel().getValueAt(0, 3);
            // The first menu action runs while the sheet is still open, and the sheet is closed
            // only after it.
            sheet.getTablePanel().getDataSource().runMenuAction(0);
            sheet.close();
        });
        assertEquals("Accounts", cells[0]);
        assertEquals("E1", cells[1]);
        assertEquals("Anil Patil", cells[2]);

        AttendanceReport sent = PrintTestSupport.sent(out, AttendanceReport.class);
        assertNotNull("Proceed sends the attendance", sent);
        // records is read by reflection and its first entry cast, so a sent report with no records
        // throws instead of failing an assertion.
        AttendanceRecord days = (AttendanceRecord) ((Vector) PrintTestSupport.get(sent, "records")).get(0);
        assertEquals(Long.valueOf(113L), days.getEmployeeId());
        // The row set no attended days, yet the test expects 30, the day count of the month the
        // reply names.
        assertEquals(30, days.getAttended());
    }

    @Test(timeout = 60000)
    public void absentDaysCountTheWorkingDaysOfTheSheetsMonth() throws Exception {
        PrintTestSupport.userDir();
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", null);
        // Sundays are the working days: November 2026 has five of them
        PrintTestSupport.set(cache.getSettings(), "workingDayString", "1");
        new Installer().restored();
        EmployeeLedgerRecord ledger = new EmployeeLedgerRecord();
        ledger.setLedgerId(114L);
        PrintTestSupport.set(ledger, "id", 114L);
        PrintTestSupport.set(ledger, "name", "Sunil Rao");
        PrintTestSupport.set(ledger, "workingHours", 8L);
        // Unlike the first test, the ledger goes straight into the client cache, with no sync,
        // department or personnel record.
        cache.addEmployeeLedgers(new Vector<>(Arrays.asList(ledger)));
        AttendanceRecord row = new AttendanceRecord();
        PrintTestSupport.set(row, "employeeId", 114L);
        ReportRequestMessage reply = new ReportRequestMessage();
        reply.setModuleName("PAYROLL");
        reply.setRequestType("ATTENDANCE");
        reply.setMonth(10);
        reply.setYear(2026);
        reply.setData(new Vector<>(Arrays.asList(row)));

        final Object[] absent = new Object[1];
        EventQueue.invokeAndWait(() -> {
            PayrollManager.getInstance().handleMessage(reply);
            AsuiReportPanelTopComponent sheet = (AsuiReportPanelTopComponent)
                    ClientDataCache.getInstance().getComponent("PayRoll Attendance Sheet");
            // Model column 9 is read as the absent days.
            absent[0] = sheet.getTablePanel().getTable().getModel().getValueAt(0, 9);
            sheet.close();
        });
        // month 10 is November: its 30 days less its 5 working days
        assertEquals(25, absent[0]);
    }
}
