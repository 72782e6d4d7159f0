/*
 * Drives the Generate Penalty dialog from start to finish. Two apartments with dues are fed
 * through the society handler as entered apartments. The dialog is then filled with the Closing
 * Balance penalty and a charge of 50 and submitted. The captured outgoing stream must hold a FIN
 * BillRequest whose item vector has one entry per apartment.
 */
package com.selnetro.client.society;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.messages.BillRequest;
import com.as.common.messages.ChargeItem;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.junit.Test;

/**
 * Society > Generate Penalty, Closing Balance, 50 Amt, Submit: the apartments with an amount due go to the server
 * as a FIN BillRequest Generate_Penalty__Unpaid_Bills (its answer opens the journal: PenaltyJournalTest).
 */
public class PenaltySubmitTest {

    @Test(timeout = 60000)
    public void closingBalancePenaltyGoesToTheServer() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        ByteArrayOutputStream out = wire();
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        // Apartment 201 is A-101 owing 1500 and 202 is A-102 owing 1200; both have a positive
        // dueAmount, which is why the request must carry two items.
        for (long id : new long[] {201L, 202L}) {
            ChargeItem apartment = new ChargeItem();
            apartment.setModuleName("SOC");
            set(apartment, "actionCode", 7);
            set(apartment, "status", "T");
            set(apartment, "id", id);
            set(apartment, "name", id == 201L ? "A-101" : "A-102");
            set(apartment, "dueAmount", new BigDecimal(id == 201L ? "1500" : "1200"));
            handler.handleMessage(apartment);
        }

        // The dialog is a Swing component, so it is built and clicked on the event thread;
        // invokeAndWait returns only after Submit's handler has run, so the request can be read
        // right after.
        EventQueue.invokeAndWait(() -> {
            GeneratePenaltyDialog dialog = new GeneratePenaltyDialog(handler);
            dialog.penaltyList.setSelectedText("Closing Balance");
            dialog.chargeField.setText("50");
            dialog.submitButton.doClick();
        });

        BillRequest request = sent(out, BillRequest.class);
        assertNotNull("the penalty reaches the server", request);
        assertEquals("FIN", request.getModuleName());
        assertEquals("Generate_Penalty__Unpaid_Bills", get(request, "action"));
        assertEquals(2, ((java.util.Vector) get(request, "items")).size());
    }
}
