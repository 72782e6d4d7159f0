package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.common.OutwardSlipInfo;
import com.as.common.OutwardSlipItem;
import com.as.common.ReturnSlipItem;
import com.as.common.SlipItem;
import com.as.common.messages.OutwardSlipDetail;
import com.as.common.messages.OutwardSlipMessage;
import com.as.common.messages.PurchaseInfoMessage;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.ReturnSlipMessage;
import com.as.common.messages.SlipDetailRequest;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * JobWork > Outward Slip then Jobwork Return Slip against it: the slip is kept under the next slip no (396), the
 * return form lists it (OSR) and its detail (MOSMR) gives each line's balance less what was returned of its item.
 */
public class ReturnSlipBalanceStandInTest {

    @Test(timeout = 60000)
    public void returnTakesTheReturnedQuantityOffTheSlipsBalance() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        OutwardSlipMessage slip = new OutwardSlipMessage(); // as OutwardSlipPanel's Submit sends it
        slip.setModuleName("JW");
        Vector lines = new Vector();
        lines.add(line(1L, "12"));
        lines.add(line(2L, "30"));
        slip.setItems(lines);
        ResponseMessage saved = (ResponseMessage) server.answer(slip).get(0);
        assertEquals(396, saved.getCode());
        assertEquals(1L, saved.getSlipNo());

        PurchaseInfoMessage list = new PurchaseInfoMessage(); // ReturnSlipPanel: Inward off
        list.setModuleName("JW");
        list.setRequestType("OSR");
        OutwardSlipInfo listed = (OutwardSlipInfo) ((PurchaseInfoMessage) server.answer(list).get(0)).getSlips().get(0);

        ReturnSlipMessage back = new ReturnSlipMessage();
        back.setModuleName("JW");
        back.setSlipId(listed.getSlipId());
        ReturnSlipItem returned = new ReturnSlipItem();
        returned.setItemId(1L);
        returned.setQuantity(new BigDecimal("5"));
        Vector returns = new Vector();
        returns.add(returned);
        back.setItems(returns);
        server.answer(back);

        SlipDetailRequest detail = new SlipDetailRequest();
        detail.setModuleName("JW");
        detail.setRequestType("MOSMR");
        detail.setSlipId(listed.getSlipId());
        Vector balances = ((OutwardSlipDetail) server.answer(detail).get(0)).getItems();
        assertEquals(2, balances.size());
        assertEquals(0, new BigDecimal("7").compareTo(((OutwardSlipItem) balances.get(0)).getBalanceQty()));
        assertEquals(0, new BigDecimal("30").compareTo(((OutwardSlipItem) balances.get(1)).getBalanceQty()));
    }

    private static SlipItem line(long itemId, String quantity) {
        SlipItem line = new SlipItem();
        line.setItemId(itemId);
        line.setQuantity(new BigDecimal(quantity));
        return line;
    }
}
