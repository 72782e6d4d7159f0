package com.as.jewlerry;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.LedgerAccount;

import java.awt.EventQueue;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Data Input > Repair Issue: the Issued to field offers the company's parties, the
 * ledgers its Submit looks the name up among (JewelMessageHandler.getPartyByName).
 */
public class RepairIssuePartyListTest {

    @Test(timeout = 60000)
    public void issuedToOffersTheParties() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        LedgerAccount customer = JewelTestCompany.addCustomer(cache);
        Vector[] offered = new Vector[1];
        EventQueue.invokeAndWait(() -> {
            ChallanIssuePanel form = new ChallanIssuePanel(JewelMessageHandler.getInstance(), null, "Jewl_Issue");
            offered[0] = form.partyCombo.getModel().getRows(false);
        });
        assertEquals(1, offered[0].size());
        assertEquals(customer, offered[0].get(0));
    }
}
