package com.as.FundMgnt;

import static org.junit.Assert.assertSame;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Department;

import java.awt.EventQueue;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The scheme budget form's Department offers the company's departments (the payroll sync's groupData): a department
 * picked from its list is the row the form then reads (runs under a display).
 */
public class BudgetDepartmentPickTest {

    @Test(timeout = 60000)
    public void pickedDepartmentIsTheListedOne() throws Exception {
        ClientDataCache cache = FundLogin.start();
        Department division = new Department();
        division.setId(41L);
        division.setName("Canal Division");
        cache.loadGroupData(new Vector<>(Arrays.asList(division)));

        final Object[] picked = new Object[1];
        EventQueue.invokeAndWait(() -> {
            SchemeBudgetAllocationDialog2 dialog = SchemeBudgetAllocationDialog2.getInstance(FundMessageHandler.getInstance());
            // the list's pick puts the row's text in the field
            dialog.departmentField.selectItem(division);
            picked[0] = dialog.departmentField.getSelectedItem();
        });

        assertSame(division, picked[0]);
    }
}
