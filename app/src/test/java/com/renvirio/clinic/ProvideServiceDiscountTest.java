/*
 * Drives the Provide Service dialog on the event thread against a prepared cache and a captured
 * output stream, checking that the user's discount limit is enforced when the bill is submitted.
 * The test seeds the cache's mode, the user's limit and four ledgers keyed by name, then fills the
 * dialog's book, payment type and a single row. It submits twice on the same dialog instance. The
 * first submit, with a discount over the limit, must show a message and write no SaleInvoice. The
 * second, with a lower discount, must write one.
 */
package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.InvoiceItem;
import com.as.common.messages.Appointment;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.SaleInvoice;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Clinic > Appointment Register > Provide Service (runs under a display): a user who is not an administrator, with a
 * discount limit of 10 percent, bills a test of 1000. A discount of 150 is refused with a message and nothing is sent;
 * a discount of 50 goes out with the cash sale.
 */
public class ProvideServiceDiscountTest {

    /**
     * Puts a ledger into the cache's by-name map, so the names chosen in the dialog below (Lab
     * Book, Cash) have entries to match. A second call with the same name replaces the earlier
     * ledger.
     */
    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(id);
        ledger.setName(name);
        cache.getLedgersByName().put(name, ledger);
    }

    @Test(timeout = 60000)
    public void aDiscountAboveTheUsersLimitIsRefused() throws Exception {
        ClientDataCache cache = LabTestResultTradeNameTest.clinicCompany();
        PrintTestSupport.set(cache, "mode", "U");
        PendingRequest user = new PendingRequest();
        // A 10 percent limit on the 1000 row allows a discount of at most 100, the figure the
        // refusal message must end with. 150 exceeds it and 50 does not.
        user.setDiscountLimit(new BigDecimal("10"));
        PrintTestSupport.set(cache, "pendingRequest", user);
        ledger(cache, 11L, "Cash Customer");
        ledger(cache, 12L, "Lab Book");
        ledger(cache, 13L, "Discount");
        ledger(cache, 14L, "Cash");
        // From here on, whatever the client writes lands in this buffer, so the later sent(...)
        // calls can tell whether a SaleInvoice went out.
        ByteArrayOutputStream out = PrintTestSupport.wire();

        InvoiceItem row = new InvoiceItem();
        row.setItemName("Haemoglobin");
        row.setQuantity(BigDecimal.ONE);
        row.setRate(new BigDecimal("1000"));
        row.setAmount(new BigDecimal("1000"));
        row.setTaxAmount(BigDecimal.ZERO);
        // A one-element array lets the event-thread lambda hand the dialog back to the test
        // thread, since a lambda can only capture effectively final locals.
        ProvideServiceDialog[] shown = new ProvideServiceDialog[1];
        try {
            // invokeAndWait blocks until the dialog is built and filled, so every field is set
            // before submit is queued.
            EventQueue.invokeAndWait(() -> {
                ProvideServiceDialog dialog = ProvideServiceDialog.getInstance();
                dialog.setAppointment(new Appointment());
                dialog.setPersonType("LAB");
                dialog.bookSelector.setSelectedText("Lab Book");
                dialog.paymentTypeSelector.setSelectedText("Cash");
                dialog.rows.add(row);
                dialog.table.setData(dialog.rows);
                dialog.discountField.setFieldText("150");
                shown[0] = dialog;
            });
            // invokeLater rather than invokeAndWait, because the refusal is a modal message that
            // keeps submit from returning. Waiting on it would stall the test thread, which must
            // find and close the message.
            EventQueue.invokeLater(() -> shown[0].submit());
            JDialog message = PrintTestSupport.shownMessageDialog();
            assertNotNull(message);
            assertTrue(((JOptionPane) message.getContentPane().getComponent(0)).getMessage().toString().endsWith("allowed limit of 100"));
            EventQueue.invokeAndWait(() -> message.dispose());
            EventQueue.invokeAndWait(() -> { }); // submit() has returned
            // Null means the refused submit wrote no SaleInvoice to the captured stream.
            assertNull(PrintTestSupport.sent(out, SaleInvoice.class));

            // The test expects no modal message for an accepted discount, so this submit runs
            // inside invokeAndWait and the sale has been written when the call returns.
            EventQueue.invokeAndWait(() -> {
                shown[0].discountField.setFieldText("50");
                shown[0].submit();
            });
            SaleInvoice sent = PrintTestSupport.sent(out, SaleInvoice.class);
            assertNotNull(sent);
            // The discount travels as a negative amount, so 50 entered arrives as -50. compareTo
            // ignores scale, so -50.00 would match as well.
            assertEquals(0, new BigDecimal("-50").compareTo(sent.getDiscountAmount()));
        } finally {
            PrintTestSupport.disposeWindows();
        }
    }
}
