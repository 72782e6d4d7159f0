package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.DashboardItem;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The finance dashboard a login asks for (EntriesMessage GET_DASHBOARD): the server's AttribRelRequest of that
 * command reaches ResponseDispatcher, which files its dashboard items by key (needs a display).
 */
public class DashboardItemsReplyTest {

    @Test(timeout = 60000)
    public void theItemsAreFiledByKey() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        DashboardItem item = new DashboardItem(DashboardItem.GROUP, "Orders");
        set(item, "key", "ORDERS");
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand("GET_DASHBOARD");
        reply.setData(new Vector(Arrays.asList(item)));

        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        assertSame(item, cache.getDashboardItems().get("ORDERS"));
    }
}
