package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.AccountEntry;
import com.as.common.Message;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRate;
import com.as.common.messages.MultiFlagRequest;
import com.as.finance.AppContext;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * Reports > Item List, right-click Change MRP, "=45", OK (BulkModifyController ITranChange, "Specify MRP": a
 * MultiFlagRequest 748 of the item and its new MRP): the stand-in keeps it and answers 769 ITranChange; the finance
 * context files the rate as the item's tran rate, which is its MRP, the Item List's MRP column (it came back as sent,
 * and the list kept the old MRP after Refresh).
 */
public class ItemListMrpStandInTest {

    @Test(timeout = 60000)
    public void changedMrpReachesTheSessionItem() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        Item pen = new Item(); // Pen as the login brings it, MRP 0
        pen.setId(202L);
        Vector rates = new Vector();
        rates.add(new ItemRate());
        pen.setRates(rates);
        ClientDataCache.getInstance().getItemMap().put(202L, pen);

        AccountEntry line = new AccountEntry(); // as BulkModifyController builds it for "=45"
        line.setItemId(202L);
        line.setNewValue(new BigDecimal("45"));
        Vector items = new Vector();
        items.add(line);
        MultiFlagRequest request = new MultiFlagRequest();
        request.setModuleName("FIN");
        request.setItems(items);
        request.setModifyType("ITranChange");
        request.setRequestCode(748L);
        for (Message reply : server.answer(request)) {
            reply.setOriginalClient(false); // another client's view: no confirmation box
            AppContext.getInstance().handleMessage(reply);
        }

        assertEquals(0, new BigDecimal("45").compareTo(pen.getMrp()));
    }
}
