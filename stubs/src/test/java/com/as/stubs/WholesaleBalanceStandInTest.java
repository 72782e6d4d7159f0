package com.as.stubs;

import static org.junit.Assert.assertTrue;

import com.as.common.messages.AllocationSummaryRequest;
import com.as.jewlerry.JewelMessageHandler;
import com.as.jewlerry.WholesaleFormPanel;

import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * Jewellery > Data Input > Whole Sale Issue, Customer Name Mehta & Sons (WholesaleFormPanel.customerFieldActionPerformed:
 * LED_JEWEL_BAL of the party): the form's Amount Bal is the party's held ledger balance (800), the one the slip print's
 * Balance reads (needs a display).
 */
public class WholesaleBalanceStandInTest {

    @Test(timeout = 60000)
    public void amountBalanceIsThePartysHeldBalance() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        AllocationSummaryRequest ask = new AllocationSummaryRequest(); // as customerFieldActionPerformed sends it
        ask.setPartyId(104L);
        ask.setRequestType("LED_JEWEL_BAL");
        ask.setModuleName("JEWEL");
        WholesaleFormPanel form = new WholesaleFormPanel(JewelMessageHandler.getInstance(), null);
        form.handleMessage(server.answer(ask).get(0));
        Field label = WholesaleFormPanel.class.getDeclaredField("balanceLabel");
        label.setAccessible(true);
        assertTrue(((JLabel) label.get(form)).getText().contains("Amount Bal: <b>800"));
    }
}
