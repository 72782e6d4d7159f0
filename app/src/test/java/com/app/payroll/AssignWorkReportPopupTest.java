/*
 * Two tests of the assign work screens. The first configures an empty company and hands the
 * manager a GET_ASSIGN_WORK reply with one work item. It selects that row in the opened Assign
 * Work Report, clicks the popup item titled Complete, then reads back the AssignWorkItem written
 * to the wire and checks its key, status C and assignment id. The second files an employee ledger
 * under ledger id 117 and a personnel record under person id 7, loads a work naming employee 117
 * into the Assign Work dialog, and checks that the employee selector shows the name.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Department;
import com.as.common.messages.AssignWorkItem;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.GeoLocation;
import com.as.common.messages.ServerRequest;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.Test;

/**
 * Payroll > Reports > Assign Work Report: a row's right-click menu offers the first commit's
 * Process > Complete, which sends the work back with status C; its Modify opens the work with
 * its employee (runs under a display).
 */
public class AssignWorkReportPopupTest {

    @Test(timeout = 60000)
    public void completeFromTheRowMenuSendsTheWorkCompleted() throws Exception {
        PrintTestSupport.userDir();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        // Date formatting is initialised after the branch settings are configured and before the
        // dated reply is handled.
        ClientDataCache.getInstance().getDateFormatter().initDateFormat();
        new Installer().restored();
        AssignWorkItem work = new AssignWorkItem();
        work.setModuleName("PAYROLL");
        PrintTestSupport.set(work, "assignmentId", 1L);
        work.setEmployeeId(113L);
        work.setWork("Audit");
        work.setStartTime(new Date());
        work.setEndTime(new Date());
        work.setLocation(new GeoLocation());
        // The same raw Vector is set as both the reply's data and its items.
        Vector rows = new Vector();
        rows.add(work);
        ServerRequest reply = new ServerRequest();
        reply.setModuleName("PAYROLL");
        reply.setRequestType("GET_ASSIGN_WORK");
        // The from date is a java.sql.Date, a subclass of java.util.Date, while the to date is a
        // plain java.util.Date.
        reply.setFromDate(new java.sql.Date(System.currentTimeMillis()));
        reply.setToDate(new Date());
        PrintTestSupport.set(reply, "data", rows);
        PrintTestSupport.set(reply, "items", rows);

        // Handling the reply, selecting the row and clicking the menu item all run in one
        // event-thread block, so the report window exists by the time it is looked up.
        EventQueue.invokeAndWait(() -> {
            PayrollManager.getInstance().handleMessage(reply);
            AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                    .getComponent("Assign Work Report");
            // Row 0, the only work, is selected before the menu item is clicked.
            window.getTable().getJTable().setRowSelectionInterval(0, 0);
            // The popup is searched by item text. Each item titled Complete is clicked, and if
            // there is none nothing is sent, so the assertNotNull below fails.
            for (Component item : window.getTable().getPopupMenu().getComponents()) {
                if (item instanceof JMenuItem && "Complete".equals(((JMenuItem) item).getText())) {
                    ((JMenuItem) item).doClick();
                }
            }
            window.close();
        });

        AssignWorkItem sent = PrintTestSupport.sent(out, AssignWorkItem.class);
        assertNotNull("the row's menu sends the work", sent);
        assertEquals("PROCESS_ASSIGN_WORK", sent.getMsg_key());
        assertEquals("C", sent.getStatus());
        // Assignment id 1 was set on the work by reflection above.
        assertEquals(1L, sent.getAssignmentId());
    }

    @Test(timeout = 60000)
    public void modifyOpensTheWorkWithItsEmployee() throws Exception {
        PrintTestSupport.userDir();
        Department department = new Department();
        department.setId(5L);
        department.setName("Audit");
        ClientDataCache.getInstance().getDepartmentsById().put(5L, department);
        // the work names its employee by ledger id, which differs from the person id the personnel records are filed by
        EmployeeLedgerRecord ledger = new EmployeeLedgerRecord();
        ledger.setLedgerId(117L);
        PrintTestSupport.set(ledger, "id", 117L);
        PrintTestSupport.set(ledger, "name", "Meena Rao");
        PrintTestSupport.set(ledger, "personId", 7L);
        PrintTestSupport.set(ledger, "departmentId", 5L);
        // The ledger's person id 7 is the key the personnel record is filed under below.
        ClientDataCache.getInstance().addEmployeeLedgers(new Vector<>(Arrays.asList(ledger)));
        EmployeeRecord person = new EmployeeRecord();
        person.setName("Meena Rao");
        // The record is filed under person id 7 and code E7, not under the ledger id 117 that the
        // work carries.
        PayrollCache.getInstance().getEmployeeRecords().put(7L, "E7", person);
        AssignWorkItem work = new AssignWorkItem();
        // 117 is the ledger id. The test expects loadAssignment to get from it to the personnel
        // record named Meena Rao.
        work.setEmployeeId(117L);
        work.setWork("Stock check");
        work.setStartTime(new Date());
        work.setEndTime(new Date());
        work.setLocation(new GeoLocation());

        String[] employee = new String[1];
        EventQueue.invokeAndWait(() -> {
            // The selector text is copied out inside the event-thread block, before the dialog is
            // disposed.
            AssignWorkDialog dialog = AssignWorkDialog.getInstance();
            dialog.loadAssignment(work);
            employee[0] = dialog.employeeSelector.getSelectedText();
            dialog.dispose();
        });
        assertEquals("Meena Rao", employee[0]);
    }
}
