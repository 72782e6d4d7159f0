package com.as.stubs;

import static org.junit.Assert.assertTrue;

import com.as.common.SaleItem;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.WholesaleMessage;
import com.as.jewlerry.JewelMessageHandler;
import com.as.jewlerry.WholesaleFormPanel;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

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

    /**
     * After a Whole Sale Receipt against an issue, Gold Bal is the issue's fine weight less the receipt lines', and
     * Amount Bal the party's held balance (800) and the issue's line amounts.
     */
    @Test(timeout = 60000)
    public void goldBalanceIsIssuesLessReceipts() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        WholesaleMessage issue = new WholesaleMessage(); // as WholesaleFormPanel.submit sends an issue and a receipt
        issue.setPartyId(104L);
        issue.setFineWeight(new BigDecimal("23.610"));
        issue.setItems(new Vector<>());
        SaleItem issued = new SaleItem();
        issued.setAmount(new BigDecimal("1250.00"));
        issue.getItems().add(issued);
        issue.setMsg_key("ADD_WHOLESALE_ISSUE");
        issue.setType("I");
        WholesaleMessage receipt = new WholesaleMessage();
        receipt.setPartyId(104L);
        receipt.setIssueId(((WholesaleMessage) server.answer(issue).get(0)).getIssueId());
        receipt.setItems(new Vector<>());
        for (String fine : new String[] {"12.400", "7.000"}) {
            SaleItem line = new SaleItem();
            line.setFineWeight(new BigDecimal(fine));
            receipt.getItems().add(line);
        }
        receipt.setMsg_key("ADD_WHOLESALE_RECEIPT");
        receipt.setType("R");
        server.answer(receipt);
        AllocationSummaryRequest ask = new AllocationSummaryRequest();
        ask.setPartyId(104L);
        ask.setRequestType("LED_JEWEL_BAL");
        ask.setModuleName("JEWEL");
        WholesaleFormPanel form = new WholesaleFormPanel(JewelMessageHandler.getInstance(), null);
        form.handleMessage(server.answer(ask).get(0));
        Field label = WholesaleFormPanel.class.getDeclaredField("balanceLabel");
        label.setAccessible(true);
        assertTrue(((JLabel) label.get(form)).getText(), ((JLabel) label.get(form)).getText().contains("Gold Bal: <b>4.210"));
        assertTrue(((JLabel) label.get(form)).getText(), ((JLabel) label.get(form)).getText().contains("Amount Bal: <b>2050"));
    }
}
