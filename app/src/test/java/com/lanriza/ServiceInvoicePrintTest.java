/*
 * Builds a company cache with three ledgers, makes an InvoiceMessage whose two rows point at the
 * second and third ledger, prints it through VoucherPrinter2 on the Swing event thread, and then
 * looks for each row's ledger name and amount in the viewer's text. The provider id refers to the
 * first ledger, so the party and the two row ledgers all resolve from the same cache.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.InvoiceItem;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The service invoice's print: the saved InvoiceMessage (its rows as ServiceInvoicePanel adds them)
 * handed to VoucherPrinter2 as AppContext.handleInvoiceResponse does, printed by
 * VoucherPrinter.printJournal (needs a display).
 */
public class ServiceInvoicePrintTest {

    /**
     * The taxable and total amounts get the same value, so the check below holds whichever of the
     * two the printout shows; the old name is an empty string rather than left unset.
     */
    private static InvoiceItem row(long ledgerId, String amount) {
        InvoiceItem item = new InvoiceItem();
        item.setLedgerId(ledgerId);
        item.setTaxableAmount(new BigDecimal(amount));
        item.setTotalAmount(new BigDecimal(amount));
        item.setOldName("");
        return item;
    }

    @Test
    public void savedServiceInvoicePrintsItsRows() throws Exception {
        userDir();
        ClientDataCache cache = company("Acme Traders", "INR");
        cache.getDetailsById();
        long id = 1L;
        // Ids are given out in loop order: Kumar Supplies is 1 (the provider), Salaries is 2 and
        // Purchases is 3, which are the ledger ids the two rows use.
        for (String name : new String[] {"Kumar Supplies", "Salaries", "Purchases"}) {
            LedgerAccount a = new LedgerAccount();
            a.setId(id++);
            a.setName(name);
            a.setTaxDetails(new TaxDetails());
            cache.getAccountsById().put(a.getId(), a);
            cache.getLedgerAccountsById().put(a.getId(), a);
        }
        Vector items = new Vector();
        items.add(row(2L, "1000"));
        items.add(row(3L, "500"));
        InvoiceMessage saved = new InvoiceMessage();
        saved.setItems(items);
        saved.setProviderId(1L);
        saved.setMsg_key("PUR");
        saved.setPrintRequest(true);

        // invokeAndWait returns only after print() has run on the event thread, so the viewer's
        // text can be read straight after.
        SwingUtilities.invokeAndWait(() -> new VoucherPrinter2(saved).print());

        String text = viewerText();
        // "1000.00" and "500.00" are the row amounts "1000" and "500" shown with two decimals.
        for (String s : new String[] {"Salaries", "1000.00", "Purchases", "500.00"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
    }
}
