package com.daltavo.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.AttribRelRequest;
import com.as.finance.AppContext;
import com.as.finance.FinanceLogin;

import java.util.Vector;

import org.junit.Test;

/**
 * Utility > Startup Dashboard, New Orders: the login's dashboard reply (AttribRelRequest GET_DASHBOARD, the new sale
 * orders' count as its id, the purchase orders' as its value) gives the tile its counts (ClientUtils' debit and credit
 * units). The counts were dropped and the tile read "Sale Order: 0, Pur Order: 0" after two orders were saved.
 */
public class DashboardNewOrdersTest {

    @Test(timeout = 60000)
    public void theLoginsDashboardReplyCountsTheOrders() throws Exception {
        FinanceLogin.start();
        AttribRelRequest reply = new AttribRelRequest(); // as the server answers the login's GET_DASHBOARD
        reply.setModuleName("FIN");
        set(reply, "command", "GET_DASHBOARD");
        set(reply, "data", new Vector());
        set(reply, "id", 2L);
        set(reply, "value", 1L);
        AppContext.getInstance().handleMessage(reply);

        assertEquals(2, ClientUtils.getInstance().debitUnits);
        assertEquals(1, ClientUtils.getInstance().creditUnits);
    }
}
