package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.InvoiceEntry;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionResponse;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The purchase register's Print Material Receipt Note (needs a display): the kept purchase's two lines print with
 * their quantity and rate, and the printer's blank padding rows fill the page (they threw NullPointerException at
 * InvoiceDataSource:58, their rate read with abs(); the quantity the printer sets was not the one the source reads).
 */
public class MaterialReceiptNoteTest {

    private static InvoiceEntry line(long itemId, String quantity, String rate) throws Exception {
        InvoiceEntry line = new InvoiceEntry();
        set(line, "itemId", itemId);
        set(line, "quantity", new BigDecimal(quantity));
        set(line, "rate", new BigDecimal(rate));
        set(line, "amount", new BigDecimal(quantity).multiply(new BigDecimal(rate)));
        set(line, "taxAmount", BigDecimal.ZERO);
        set(line, "surcharge", BigDecimal.ZERO);
        return line;
    }

    @Test(timeout = 60000)
    public void bothLinesPrintWithQuantityAndRate() throws Exception {
        userDir();
        ClientDataCache cache = company("Acme Traders", null);
        cache.getMenuState().initDateFormat();
        set(cache, "previewMode", true);
        LedgerAccount kumar = new LedgerAccount();
        kumar.setId(105L);
        kumar.setName("Kumar Supplies");
        cache.getAccountsById().put(105L, kumar);
        for (Object[] i : new Object[][] {{2L, "Pen"}, {3L, "Notebook"}}) {
            Item item = new Item();
            set(item, "id", i[0]);
            set(item, "name", i[1]);
            cache.getItemsById().put((Long) i[0], item);
        }
        TransactionResponse purchase = new TransactionResponse(); // the kept purchase, PurPackSlip 88
        set(purchase, "invoiceNo", "901");
        set(purchase, "partyId", 105L);
        set(purchase, "lines", new Vector<>(java.util.List.of(line(2L, "10", "20"), line(3L, "5", "40"))));

        SwingUtilities.invokeAndWait(() -> new PackingSlipPrinter(purchase).print());
        String text = viewerText();
        for (String s : new String[] {"|20.00|", "|10|", "|40.00|", "|5|"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
    }
}
