package com.app.payroll;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.payroll.DashboardData;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;

import org.junit.Test;

/**
 * The payroll dashboard a login asks for (PayrollMessage MC_DASHBOARD): the server's DashboardData of that key
 * opens the PayRoll DashBoard Window, whose tiles show its pending work (runs under a display).
 */
public class PayrollDashboardReplyTest {

    @Test(timeout = 60000)
    public void theReplyOpensTheDashboardWithItsPendingWork() throws Exception {
        PrintTestSupport.userDir();
        PrintTestSupport.company("Acme Traders", null);
        DashboardData reply = new DashboardData();
        reply.setModuleName("PAYROLL");
        reply.setMsg_key("MC_DASHBOARD");
        PrintTestSupport.set(reply, "pendingWork", 1);
        PrintTestSupport.set(reply, "pendingApprovals", 0);
        reply.getExtra(true);

        final Object[] tile = new Object[2];
        EventQueue.invokeAndWait(() -> PayrollManager.getInstance().handleMessage(reply));
        EventQueue.invokeAndWait(() -> {
            DashBoardWindowTopComponent dashboard = DashBoardWindowTopComponent.findInstance();
            tile[0] = dashboard.isOpened();
            tile[1] = PrintTestSupport.button(dashboard, "<html><center>Pending Work <br>1");
        });
        assertTrue("the reply opens the dashboard", (Boolean) tile[0]);
        assertNotNull("its Pending Work tile counts the work", tile[1]);
    }
}
