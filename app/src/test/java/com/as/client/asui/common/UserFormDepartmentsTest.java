package com.as.client.asui.common;

import static com.as.client.asui.common.SaleInvoiceSaveTest.onScreen;
import static com.as.report.PrintTestSupport.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.Department;
import com.as.interfaces.AdjustmentListModel;

import java.util.Vector;

import org.junit.Test;

/**
 * The user master settings form (needs a display), built with the company's departments as the payroll sync hands
 * them over (Department rows): its Department field offers them, and the names the user enters become the ids the
 * save sends (EntityConverter.toStoreIds, as saveUser converts them).
 */
public class UserFormDepartmentsTest {

    @Test(timeout = 60000)
    public void theUserFormOffersTheHeldDepartments() throws Exception {
        SaleInvoiceSaveTest.companyLoggedIn();
        Department accounts = new Department();
        accounts.setId(1L);
        accounts.setName("Accounts");
        ClientDataCache.getInstance().loadGroupData(new Vector(java.util.Arrays.asList(accounts)));
        DropdownOptions.getInstance().invalidateDepartmentCache("DepartmentsList");

        UserSettingsPanel[] form = new UserSettingsPanel[1];
        onScreen(() -> form[0] = (UserSettingsPanel) ClientDataCache.getInstance().getMainHandler()
                .getUserSettingsPanel(true).getContentPane().getComponent(0));
        Object departments = get(get(form[0], "departmentList"), "dataSource");
        assertNotNull(((AdjustmentListModel) departments).findRow("Accounts", false));
        assertEquals("1;", EntityConverter.toStoreIds("Accounts;"));
    }
}
