/*
 * Tests the dismantle sale form's Save Quote path. The first test presses Proceed twice with one
 * stocked part, reading the quote dialog's invoice each time and cancelling, and compares the
 * backorder quantity of the first line. The second restores the finance Installer, adds two parts
 * under order number 77 and saves the quote. It polls the captured stream for the SaleInvoice and
 * checks it, then sends a FIN ResponseMessage with status 393 and order number 77 through the
 * finance AppContext. It expects the confirmation naming the order and an emptied invoice.
 */
package com.as.dismantle;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.ItemLine;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.SaleInvoice;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Dismantle > Invoice > Save Quote (needs a display): a customer and two store parts, Save Quote, Save: the quote goes
 * out as a SaleInvoice of document type Quotes with its two lines, and the server's order reply (status 393 for this
 * client) reaches the sales window through the finance context, which confirms it under its order number and clears.
 */
public class DismantleQuoteSaveTest {

    /**
     * Each part is one unit at the given price, with its fields written by reflection.
     */
    private static ItemLine part(String stockNo, String description, String price) throws Exception {
        ItemLine line = new ItemLine();
        set(line, "stockNo", stockNo);
        set(line, "description", description);
        set(line, "quantity", BigDecimal.ONE);
        set(line, "price", new BigDecimal(price));
        return line;
    }

    /** Save Quote, Cancel, Save Quote again: the part in stock gives the same backorder both times. */
    @Test(timeout = 60000)
    public void quoteSavedAgainGivesTheSameBackorder() throws Exception {
        DismantleLogin.start();
        DismantleLogin.ledger(106L, "Sharma Stores");
        InvoicePanel panel = Dis_SaleTopComponent.getDefault().getInvoicePanel();
        ItemLine door = part("ST-1", "Door, front left", "200");
        set(door, "stock", new BigDecimal("5"));
        // A raw Vector, the type addSaleItems is given here.
        Vector parts = new Vector();
        parts.add(door);
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTextField) get(panel, "ledgerField")).setText("Sharma Stores");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            panel.orderNoField.setText("78");
            panel.addSaleItems(parts);
        });
        // One slot per pass of the loop below, holding that pass's backorder quantity.
        Object[] backorders = new Object[2];
        for (int save = 0; save < 2; save++) {
            // invokeLater, because Proceed brings up the quote dialog, which the test thread then
            // waits for.
            SwingUtilities.invokeLater(() -> {
                try {
                    ((JButton) get(panel, "btnProceed")).doClick();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            QuoteDialog quote = null;
            // The dialog is looked for up to 50 times, 100 ms apart, since it appears only after
            // the queued click runs.
            for (int i = 0; i < 50 && quote == null; i++) {
                Thread.sleep(100);
                quote = PrintTestSupport.shownWindow(QuoteDialog.class);
            }
            assertNotNull(quote);
            SaleInvoice invoice = (SaleInvoice) get(quote, "invoice");
            // The backorder quantity is read from the first line of the invoice the dialog holds.
            backorders[save] = get(invoice.getLines().get(0), "backorderQuantity");
            final QuoteDialog dialog = quote;
            // Cancel closes the dialog without saving, so the next pass starts from the same form.
            SwingUtilities.invokeAndWait(() -> button(dialog.getContentPane(), "Cancel").doClick());
        }
        // The form is cleared so the shared panel starts empty for other tests.
        SwingUtilities.invokeAndWait(panel::clearForm);
        // assertEquals on objects compares with equals, so null in both slots also passes.
        assertEquals(backorders[0], backorders[1]);
    }

    @Test(timeout = 60000)
    public void quoteOfTwoPartsIsConfirmedUnderItsOrderNumber() throws Exception {
        DismantleLogin.start();
        // The finance Installer is restored, since the order reply below is handed to the finance
        // AppContext.
        new com.as.finance.Installer().restored();
        DismantleLogin.ledger(106L, "Sharma Stores");
        // The ledger named "Vehicle Sales" gets id 123.
        DismantleLogin.ledger(123L, "Vehicle Sales");
        ByteArrayOutputStream out = PrintTestSupport.wire();

        InvoicePanel panel = Dis_SaleTopComponent.getDefault().getInvoicePanel();
        Vector parts = new Vector();
        parts.add(part("ST-1", "Door, front left", "200"));
        parts.add(part("ST-2", "Bumper, rear", "250"));
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTextField) get(panel, "ledgerField")).setText("Sharma Stores");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Order number 77 is expected both on the sent invoice and in the confirmation.
            panel.orderNoField.setText("77");
            panel.addSaleItems(parts);
        });
        SwingUtilities.invokeLater(() -> {
            try {
                ((JButton) get(panel, "btnProceed")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        QuoteDialog quote = null;
        for (int i = 0; i < 50 && quote == null; i++) {
            Thread.sleep(100);
            quote = PrintTestSupport.shownWindow(QuoteDialog.class);
        }
        assertNotNull(quote);
        final QuoteDialog dialog = quote;
        // Save, unlike Cancel, makes the form send the SaleInvoice.
        SwingUtilities.invokeAndWait(() -> button(dialog.getContentPane(), "Save").doClick());

        SaleInvoice found = null;
        // The stream is read up to 50 times, 100 ms apart, until the invoice appears.
        for (int i = 0; i < 50 && found == null; i++) {
            Thread.sleep(100);
            found = PrintTestSupport.sent(out, SaleInvoice.class);
        }
        assertNotNull(found);
        assertEquals("Quotes", get(found, "documentType"));
        assertEquals("77", found.getOrderNo());
        assertEquals(2, found.getLines().size());

        // the server keeps it and answers with the order reply
        ResponseMessage saved = new ResponseMessage();
        // The reply carries module FIN and status 393, and repeats order number 77.
        saved.setModuleName("FIN");
        saved.setStatusCode(393);
        saved.setOrderNo("77");
        // Marks the reply as meant for the client that sent the quote.
        saved.setOriginalClient(true);
        // invokeLater, because the confirmation is modal and would block an invokeAndWait call.
        SwingUtilities.invokeLater(() -> com.as.finance.AppContext.getInstance().handleMessage(saved));
        JDialog shown = PrintTestSupport.shownMessageDialog();
        assertNotNull(shown);
        String text = String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        // The text itself is the assertion's message, so a failure shows what the dialog said.
        assertTrue(text, text.contains("Saved against order number : 77"));
        SwingUtilities.invokeAndWait(shown::dispose);
        // The pause gives the panel time to clear after the dialog is disposed.
        Thread.sleep(300);
        assertTrue(panel.getSaleInvoice().getLines().isEmpty());
    }
}
