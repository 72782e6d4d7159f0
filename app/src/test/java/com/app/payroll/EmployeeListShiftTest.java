/*
 * Checks the Employee List's Shift column after replayed Allocate Shift answers. A PAYROLL
 * SyncMessage seeds the payroll cache with one employee ledger (113, 8 working hours) and one
 * shift (id 5, "Day"). The test then calls allocate twice. With shift id 0, column 5 of row 0 must
 * read "8(Hourly Working)"; with shift id 5 it must read "Day". Each allocate waits for the
 * confirmation dialog and closes it before the table is read. Windows are disposed in finally even
 * when an assertion fails.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.ShiftRecord;
import com.as.common.messages.SyncMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Payroll > Reports > Employee List, right-click Allocate Shift: the server's answer (the request back)
 * shows the shift in the open list's Shift column; an employee without a shift shows its working hours
 * ("8(Hourly Working)"; it showed "null(Hourly Working)") (runs under a display).
 */
public class EmployeeListShiftTest {

    @Test(timeout = 60000)
    public void allocatedShiftShowsInTheOpenList() throws Exception {
        PrintTestSupport.userDir();
        PrintTestSupport.company("Acme Traders", null);
        // Runs the module installer's restored() startup hook before any payroll message is
        // handled.
        new Installer().restored();
        EmployeeLedgerRecord ledger = new EmployeeLedgerRecord();
        // The same 113 serves as id, employeeId and ledgerId, and allocate names 113 as the
        // employee it targets.
        PrintTestSupport.set(ledger, "id", 113L);
        PrintTestSupport.set(ledger, "employeeId", 113L);
        PrintTestSupport.set(ledger, "ledgerId", 113L);
        PrintTestSupport.set(ledger, "personId", 1L);
        PrintTestSupport.set(ledger, "name", "Anil Patil");
        // These 8 working hours are what the list shows, as "8(Hourly Working)", while no shift is
        // allocated.
        PrintTestSupport.set(ledger, "workingHours", 8L);
        ShiftRecord day = new ShiftRecord();
        PrintTestSupport.set(day, "id", 5L);
        day.setName("Day");
        SyncMessage sync = new SyncMessage();
        sync.setModuleName("PAYROLL");
        PrintTestSupport.set(sync, "employeeLedgers", new Vector<>(Arrays.asList(ledger)));
        PrintTestSupport.set(sync, "shifts", new Vector<>(Arrays.asList(day)));
        // Handled on the test thread, so the cache is filled before allocate queues its replies.
        PayrollManager.getInstance().handleMessage(sync);

        try {
            // Shift id 0 matches no synced shift (only 5 exists), so the column falls back to the
            // working hours.
            allocate(0L);
            // Looked up by the name "Employee List" in the client cache after the first reply; a
            // null result fails with the message below.
            AsuiReportPanelTopComponent list = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Employee List");
            assertNotNull("the Employee List is open", list);
            // Row 0 is the single synced employee and column 5 its Shift column.
            assertEquals("8(Hourly Working)", list.getTablePanel().getTable().getModel().getValueAt(0, 5));
            allocate(5L);
            assertEquals("Day", list.getTablePanel().getTable().getModel().getValueAt(0, 5));
        } finally {
            PrintTestSupport.disposeWindows();
        }
    }

    /** The server's answer to Allocate Shift of that shift for employee 113, its "Shift Allocated Successfully" closed. */
    private static void allocate(long shiftId) throws Exception {
        // Built like the server's answer: request type Allocate_Shift, the shift id as reference
        // id and a data vector naming employee 113.
        ReportRequestMessage reply = new ReportRequestMessage();
        reply.setModuleName("PAYROLL");
        reply.setRequestType("Allocate_Shift");
        reply.setReferenceId(shiftId);
        reply.setData(new Vector<>(Arrays.asList(113L)));
        reply.setOriginalClient(true);
        // invokeLater rather than invokeAndWait because handling shows a JOptionPane dialog, which
        // would block an invokeAndWait until closed. The test thread instead waits for that dialog
        // through shownMessageDialog.
        EventQueue.invokeLater(() -> PayrollManager.getInstance().handleMessage(reply));
        JDialog shown = PrintTestSupport.shownMessageDialog();
        assertNotNull(shown);
        // The JOptionPane is the dialog's first content-pane component, and String.valueOf turns
        // its message into text whatever its type.
        assertTrue(String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage()).contains("Shift Allocated Successfully"));
        EventQueue.invokeAndWait(shown::dispose);
        // An empty task queued after the dispose returns only once earlier queued events have run,
        // so the table is read after the reply's work.
        EventQueue.invokeAndWait(() -> { });
    }
}
