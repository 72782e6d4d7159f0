/*
 * Puts one Department and one DepartmentRecord in the session's department list, builds a
 * Departments Report on the event thread and reads column 1 of rows 0 and 1.
 */
package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Department;
import com.as.common.DepartmentRecord;

import java.awt.EventQueue;

import org.junit.Test;

/**
 * Fund Management > Controls > Departments Report lists the one department list of the session:
 * the payroll's departments (Department) and the fund's own (DepartmentRecord) alike (runs under a display).
 */
public class DepartmentsReportRowsTest {

    @Test(timeout = 60000)
    public void payrollAndFundDepartmentsAreListed() throws Exception {
        Department payroll = new Department();
        payroll.setId(1);
        payroll.setName("Accounts");
        DepartmentRecord fund = new DepartmentRecord();
        fund.setDepartmentId(2);
        fund.setDepartmentName("Irrigation");
        // Clearing first fixes the order whatever earlier tests left: the payroll department is
        // row 0 and the fund one is row 1.
        ClientDataCache.getInstance().getDepartments().clear();
        ClientDataCache.getInstance().getDepartments().add(payroll);
        ClientDataCache.getInstance().getDepartments().add(fund);

        Object[] names = new Object[2];
        EventQueue.invokeAndWait(() -> {
            // The report creates Swing components, so it is built on the event thread; column 1
            // holds the name for both kinds of row.
            DepartmentsReport report = new DepartmentsReport(FundMessageHandler.getInstance(), new AsuiReportPanelTopComponent());
            names[0] = report.getValueAt(0, 1);
            names[1] = report.getValueAt(1, 1);
        });
        assertEquals("Accounts", names[0]);
        assertEquals("Irrigation", names[1]);
    }
}
