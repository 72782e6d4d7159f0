package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.StockTransaction;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRate;
import com.as.common.messages.RequestMessage;
import com.as.finance.AppContext;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Data Input > Current Rate, right-click Change Tran Rate, "=90", OK (TranRateDialog.submit): the
 * stand-in keeps the rate and answers 769 ITranChange; the finance context gives the session's item and its 0/0 rate
 * row the new tran rate.
 */
public class JewelTranRateStandInTest {

    @Test(timeout = 60000)
    public void changedTranRateReachesTheSessionItem() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        Item ring = new Item(); // Silver Ring as the login brings it
        ring.setId(302L);
        ItemRate base = new ItemRate();
        base.setItemId(302L);
        Vector rates = new Vector();
        rates.add(base);
        ring.setRates(rates);
        ClientDataCache.getInstance().getItemMap().put(302L, ring);

        StockTransaction line = new StockTransaction(); // as TranRateDialog.submit builds it
        line.setItemId(302L);
        line.setTranRate(new BigDecimal("90"));
        Vector data = new Vector();
        data.add(line);
        RequestMessage msg = new RequestMessage();
        msg.setData(data);
        msg.setCommand("ITranChange");
        msg.setTypeId(748L);
        msg.setModuleName("FIN");
        for (Message reply : server.answer(msg)) {
            reply.setOriginalClient(false); // another client's view: no confirmation box
            AppContext.getInstance().handleMessage(reply);
        }

        assertEquals(0, new BigDecimal("90").compareTo((BigDecimal) ring.getTranRate()));
        assertEquals(0, new BigDecimal("90").compareTo(base.getTranRate()));
    }
}
