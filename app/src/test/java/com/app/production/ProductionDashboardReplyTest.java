package com.app.production;

import static com.as.report.PrintTestSupport.button;
import static org.junit.Assert.assertEquals;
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

    /** Grouping again (a group button, the restored report) sums the same rows anew and leaves the report's rows as they came. */
    @Test
    public void groupingTwiceKeepsTheReportsQuantities() throws Exception {
        Vector rows = new Vector();
        for (String qty : new String[] {"12", "8"}) {
            ProductionRecord lot = new ProductionRecord();
            lot.setItemId(7L);
            lot.setIssuedOn(new Date());
            lot.setQuantity(new BigDecimal(qty));
            rows.add(lot);
        }
        CostSheetMessage report = new CostSheetMessage();
        report.setRows(rows);
        Prd_DashBoardWindowTopComponent window = Prd_DashBoardWindowTopComponent.getDefault();
        SwingUtilities.invokeAndWait(() -> window.setIIPData(report));

        Vector[] grouped = new Vector[1];
        SwingUtilities.invokeAndWait(() -> grouped[0] = window.consolidateAction("Department"));

        assertEquals(1, grouped[0].size());
        assertEquals(0, new BigDecimal("20").compareTo(((ProductionRecord) grouped[0].get(0)).getQuantity()));
        assertEquals(0, new BigDecimal("12").compareTo(((ProductionRecord) rows.get(0)).getQuantity()));
    }
}
