/*
 * Feeds a charge type (id 91, rate 1500) through SocietyMessageHandler, then a society ChargeItem
 * of type C (id 951, chargeId 91). A SED BillRequest with one line whose bill id is 951 is set on
 * a BillGenerationPanel. populateRows must follow 951 to the ledger and then to charge 91. That
 * gives the line amount 1500, the name Maintenance in column 1 and an enabled generate button.
 */
package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.BillLine;
import com.as.common.messages.BillRequest;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.ChargeType;
import com.as.report.PrintTestSupport;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * Generate Bill: the server's SED reply names each line's charge through the charge's own ledger (a society
 * ChargeItem of type C, its chargeId the charge type); BillGenerationPanel.populateRows reads it via getBillById and
 * fills the line's amount, while the apartment lists do not offer the ledger.
 */
public class GenerateBillLinesTest {

    @Test
    public void billLineTakesItsChargeThroughTheChargeLedger() throws Exception {
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        PrintTestSupport.set(ClientDataCache.getInstance(), "startDate", new java.util.Date());
        ChargeType charge = new ChargeType();
        charge.setModuleName("SOC");
        charge.setResponse_id(526);
        PrintTestSupport.set(charge, "id", 91L);
        PrintTestSupport.set(charge, "name", "Maintenance");
        PrintTestSupport.set(charge, "rate", new BigDecimal("1500"));
        PrintTestSupport.set(charge, "frequency", 1L);
        PrintTestSupport.set(charge, "apportionmentBaseId", 1L);
        // Both feeds assert handleMessage's result, so a message the handler does not take fails
        // here rather than later in the panel.
        assertTrue(handler.handleMessage(charge));

        ChargeItem ledger = new ChargeItem();
        ledger.setModuleName("SOC");
        PrintTestSupport.set(ledger, "actionCode", 7);
        PrintTestSupport.set(ledger, "status", "T");
        PrintTestSupport.set(ledger, "type", "C");
        PrintTestSupport.set(ledger, "id", 951L);
        PrintTestSupport.set(ledger, "name", "Maintenance");
        PrintTestSupport.set(ledger, "chargeId", 91L);
        assertTrue(handler.handleMessage(ledger));
        // Although it arrives as a ChargeItem like the apartments, the type-C ledger must not
        // appear among them.
        assertFalse(ClientDataCache.getInstance().getAppartments().contains(ledger));

        BillLine line = new BillLine();
        PrintTestSupport.set(line, "id", 91L);
        // The charge is found through bill id 951, the ledger, whose chargeId leads to charge 91.
        line.setBillId(951L);
        // The line carries 2 units, and the amount checked below is 1500, the charge's rate.
        PrintTestSupport.set(line, "units", new BigDecimal("2"));
        Vector lines = new Vector();
        lines.add(line);
        BillRequest reply = new BillRequest();
        reply.setRequestType("SED");
        reply.setBillLines(lines);

        BillGenerationPanel panel = new BillGenerationPanel(handler, null);
        panel.setRequest(reply);
        panel.populateRows();
        assertEquals(1, panel.rows.size());
        // compareTo is used so the scale of the computed amount does not matter.
        assertEquals(0, new BigDecimal("1500").compareTo(((BillLine) panel.rows.get(0)).getAmount()));
        assertEquals("Maintenance", panel.getValueAt(0, 1));
        // With one populated row, the generate button must be enabled.
        assertTrue(panel.generateButton.isEnabled());
    }
}
