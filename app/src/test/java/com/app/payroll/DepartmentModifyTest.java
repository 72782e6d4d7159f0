/*
 * Puts a Sales department with id 2 into the company's department list and name map. On the event
 * thread it then opens the department master in Modify_Dep mode, loads that department and saves.
 * The DeptGroupCreatedMessage read from the wire must carry action M, department id 2 and the name
 * Sales.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Department;
import com.as.common.messages.DeptGroupCreatedMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.junit.Test;

/**
 * Payroll > Controls > Departments, a row's double click: the department master in Modify sends
 * the changed department with its id (runs under a display).
 */
public class DepartmentModifyTest {

    @Test(timeout = 30000)
    public void modifySendsTheDepartmentWithItsId() throws Exception {
        PrintTestSupport.userDir();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", "INR");
        Department sales = new Department();
        sales.setId(2L);
        sales.setName("Sales");
        // The remaining fields are set by reflection, so the loaded department has values for
        // them.
        PrintTestSupport.set(sales, "basicPerDay", new BigDecimal("500"));
        PrintTestSupport.set(sales, "latitude", BigDecimal.ZERO);
        PrintTestSupport.set(sales, "offDay", 7);
        PrintTestSupport.set(sales, "shiftHours", 8);
        cache.getDepartments().add(sales);
        cache.getDepartmentsByName().put("Sales", sales);

        EventQueue.invokeAndWait(() -> {
            DepartmentMaster master = DepartmentMaster.getInstance();
            // open sets the mode before the department is loaded and saved. The test expects
            // Modify_Dep to produce action M.
            master.open("Modify_Dep");
            master.loadDepartment(sales, false);
            master.save();
        });

        DeptGroupCreatedMessage sent = PrintTestSupport.sent(out, DeptGroupCreatedMessage.class);
        assertNotNull("the modified department goes to the server", sent);
        assertEquals("M", PrintTestSupport.get(sent, "action"));
        // 2L is boxed to a Long here, so the message's department id must be a Long for the two to
        // be equal.
        assertEquals(2L, PrintTestSupport.get(sent, "departmentId"));
        assertEquals("Sales", sent.getName());
    }
}
