/*
 * Drives the Departments Report's Modify action and the department form against a session from
 * DepartmentCreatedTest.login. Outgoing bytes are captured with PrintTestSupport.wire and decoded
 * with PrintTestSupport.sent. The first test seeds one department, opens the report on the event
 * thread, selects row 0 and clicks Modify. It then edits and saves the form and feeds the sent
 * message back through dispatchMessage as the server's reply before rereading row 0. The second
 * test loads a record straight into the form and checks that its shift and hour counts survive the
 * save.
 */
package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.Department;
import com.as.common.messages.DepartmentMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Fund Management > Controls > Departments Report, right-click Modify on a listed department (the
 * payroll's Accounts): the department form opens with it, its save sends it as UPDATE_DEPARTMENT, and
 * the server's answer (273) renames it in the list (runs under a display). Modify threw
 * ClassCastException at DepartmentsReport:38 (the row is not a DepartmentMessage).
 */
public class DepartmentsReportModifyTest {

    @Test(timeout = 60000)
    public void modifiedDepartmentIsRenamedInTheList() throws Exception {
        DepartmentCreatedTest.login();
        // The capture stream is set up before anything is saved, so the form's outgoing message
        // can be read back from it afterwards.
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        Department accounts = new Department();
        accounts.setId(1);
        accounts.setName("Accounts");
        // login cleared the list, so Accounts is the only department and becomes row 0, the row
        // selected below.
        ClientDataCache.getInstance().getDepartments().add(accounts);

        AsuiReportPanelTopComponent view = new AsuiReportPanelTopComponent();
        DepartmentsReport[] report = new DepartmentsReport[1];
        EventQueue.invokeAndWait(() -> {
            report[0] = new DepartmentsReport(FundMessageHandler.getInstance(), view);
            view.getTablePanel().getTable().setRowSelectionInterval(0, 0);
            ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify", view.getTablePanel().getPopupMenu())).doClick();
        });
        // The form is fetched after the first invokeAndWait has returned, so the Modify click has
        // already run; the Accounts check below shows this is the form it filled.
        DepartmentMasterDialog form = DepartmentMasterDialog.getInstance(FundMessageHandler.getInstance());
        EventQueue.invokeAndWait(() -> {
            try {
                JTextField name = (JTextField) PrintTestSupport.get(form, "departmentNameField");
                assertEquals("Accounts", name.getText());
                name.setText("Accounts and Audit");
                form.save();
            } catch (Exception e) {
                // The Runnable cannot throw the checked exceptions of the reflective get, so they
                // are wrapped; invokeAndWait then rethrows them as an InvocationTargetException
                // that fails the test.
                throw new IllegalStateException(e);
            } finally {
                // close sits in finally, so the form is closed even when the name check or the
                // save throws.
                form.close();
            }
        });
        DepartmentMessage sent = PrintTestSupport.sent(wire, Department.class);
        assertNotNull("the department is sent", sent);
        assertEquals("UPDATE_DEPARTMENT", sent.getMsg_key());
        // The id stays 1, so the update names the existing Accounts row rather than a new
        // department.
        assertEquals(1L, sent.getDepartmentId());

        // The captured message is reused as the server's answer: result code 273, parent 0 for a
        // top department, and not from the original client.
        PrintTestSupport.set(sent, "resultCode", 273);
        sent.setParentId(0);
        sent.setOriginalClient(false);
        Object[] listed = new Object[1];
        EventQueue.invokeAndWait(() -> {
            ClientDataCache.getInstance().dispatchMessage(sent);
            // refreshTable rereads the session list, so row 0 now shows the name the reply
            // carried.
            report[0].refreshTable();
            listed[0] = report[0].getValueAt(0, 1);
        });
        assertEquals("Accounts and Audit", listed[0]);
    }

    /** A department of 2 shifts of 4 hours, opened for modify and saved unchanged, goes out with the same counts. */
    @Test(timeout = 60000)
    public void modifiedDepartmentKeepsItsShiftsAndHours() throws Exception {
        DepartmentCreatedTest.login();
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        Department stores = new Department();
        stores.setId(2);
        stores.setName("Stores");
        stores.setShiftsPerDay(2);
        stores.setHoursPerShift(4);
        DepartmentMasterDialog form = DepartmentMasterDialog.getInstance(FundMessageHandler.getInstance());
        EventQueue.invokeAndWait(() -> {
            try {
                form.setMode("Modify_Dep");
                // The record is loaded straight into the form without the report, so only the
                // form's own handling of the 2 shifts and 4 hours is checked.
                form.loadRecord(stores);
                form.save();
            } finally {
                form.close();
            }
        });
        DepartmentMessage sent = PrintTestSupport.sent(wire, Department.class);
        assertNotNull("the department is sent", sent);
        assertEquals(2, sent.getShiftsPerDay());
        assertEquals(4, sent.getHoursPerShift());
    }
}
