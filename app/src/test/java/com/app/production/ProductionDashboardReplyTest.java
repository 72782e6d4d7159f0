package com.app.production;

import static com.as.report.PrintTestSupport.button;
import static org.junit.Assert.assertNotNull;

import com.as.common.ProductionRecord;
import com.as.common.messages.CostSheetMessage;
import com.as.production.DataService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The production dashboard job: the server's "IP_DASHBOARD" reply, handed to the production module's
 * handler, reaches the dashboard window, which shows its group buttons and, grouped by department,
 * one button per department with its quantity (a lot in the store counts under "Store").
 */
public class ProductionDashboardReplyTest {

    @Test
    public void dashboardReplyShowsDepartmentButtons() throws Exception {
        ProductionRecord lot = new ProductionRecord();
        lot.setItemId(7L);
        lot.setIssuedOn(new Date());
        lot.setQuantity(new BigDecimal("12"));
        Vector rows = new Vector();
        rows.add(lot);
        CostSheetMessage reply = new CostSheetMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("IP_DASHBOARD");
        reply.setRows(rows);

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        Prd_DashBoardWindowTopComponent window = Prd_DashBoardWindowTopComponent.getDefault();
        assertNotNull("the department group button", button(window, "Department { 1 }"));
        assertNotNull("the store's button with its quantity", button(window, "Store{ 12.00 }"));
    }
}
