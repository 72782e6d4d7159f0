/*
 * Fills the dismantle purchase form with a supplier and two receipt lines, submits it and answers
 * No to the question that follows. The test polls the captured stream for the
 * PurchaseInvoiceHolder and checks its book, ledger, lines and total. It then hands the holder
 * back through AppContext as the server's answer and checks the saved message and that the form's
 * lines are cleared. DismantleLogin.start and the ledgers come before wire(), so the stream
 * catches only what the form sends.
 */
package com.as.dismantle;

import static com.as.report.PrintTestSupport.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.ReceiptLine;
import com.as.common.messages.PurchaseInvoiceHolder;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Dismantle > Dismantle Purchase (needs a display): a supplier and two received parts, Submit, No to the payment
 * question: the invoice goes out in the company's "Vehicle Purchases" book (the book the form names and looks up
 * among the ledgers), and its answer says it is saved and clears the form.
 */
public class DismantlePurchaseSaveTest {

    /**
     * Quantity and amount are parsed from strings, so the BigDecimals are exact.
     */
    private static ReceiptLine line(String item, String qty, String amount) {
        ReceiptLine line = new ReceiptLine();
        line.setItemName(item);
        line.setQuantity(new BigDecimal(qty));
        line.setAmount(new BigDecimal(amount));
        return line;
    }

    /**
     * Searches depth first for a button with exactly this text and clicks it; return ends the loop
     * only at the level where the button is a direct child.
     */
    private static void click(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                ((AbstractButton) child).doClick();
                return;
            }
            if (child instanceof Container) {
                click((Container) child, text);
            }
        }
    }

    @Test(timeout = 60000)
    public void purchaseOfTwoPartsIsSentInTheVehiclePurchasesBookAndConfirmed() throws Exception {
        DismantleLogin.start();
        DismantleLogin.ledger(105L, "Kumar Supplies");
        // The ledger named "Vehicle Purchases" gets id 122, the book id expected on the invoice.
        DismantleLogin.ledger(122L, "Vehicle Purchases");
        ByteArrayOutputStream out = PrintTestSupport.wire();

        InvoicePanel panel = Dis_PurchaseTopComponent.getDefault().getInvoicePanel();
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTextField) get(panel, "ledgerField")).setText("Kumar Supplies");
                ((JTextField) get(panel, "invoiceNoField")).setText("701");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Two lines: 2 doors with amount 400 and 1 bumper with amount 250.
            panel.addReceipt(line("Door", "2", "400"));
            panel.addReceipt(line("Bumper", "1", "250"));
        });
        // invokeLater, because Submit opens a modal question that would block an invokeAndWait
        // call.
        SwingUtilities.invokeLater(() -> panel.btnSubmit.doClick());
        JDialog question = PrintTestSupport.shownMessageDialog();
        assertNotNull(question);
        // The button is clicked on the event thread, which closes the question.
        SwingUtilities.invokeAndWait(() -> click(question, "No"));

        PurchaseInvoiceHolder found = null;
        // The invoice may be written a little after the question closes, so the stream is read up
        // to 50 times, 100 ms apart, about five seconds in all.
        for (int i = 0; i < 50 && found == null; i++) {
            Thread.sleep(100);
            found = PrintTestSupport.sent(out, PurchaseInvoiceHolder.class);
        }
        final PurchaseInvoiceHolder sent = found;
        assertNotNull(sent);
        assertEquals(122L, get(sent.getPurchaseInvoice(), "bookId"));
        assertEquals(105L, get(sent.getPurchaseInvoice(), "ledgerId"));
        assertEquals(2, sent.getPurchaseInvoice().getLines().size());
        // 400 + 250 = 650, so the total is the sum of the line amounts; compareTo ignores scale,
        // so 650 and 650.00 both pass.
        assertEquals(0, new BigDecimal("650").compareTo(sent.getPurchaseInvoice().getTotal()));

        // the server keeps it and sends it back
        SwingUtilities.invokeLater(() -> AppContext.getInstance().handleMessage(sent));
        JDialog saved = PrintTestSupport.shownMessageDialog();
        assertNotNull(saved);
        assertTrue(String.valueOf(((JOptionPane) saved.getContentPane().getComponent(0)).getMessage()).contains("Invoice saved."));
        SwingUtilities.invokeAndWait(saved::dispose);
        // The pause gives the form time to clear after the dialog is disposed.
        Thread.sleep(300);
        assertTrue(panel.getPurchaseController().getHolder().getPurchaseInvoice().getLines().isEmpty());
    }
}
