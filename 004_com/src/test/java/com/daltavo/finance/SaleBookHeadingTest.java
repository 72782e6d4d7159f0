package com.daltavo.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.InventoryHead;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.finance.AppContext;
import com.as.finance.FinanceLogin;

import java.io.ByteArrayOutputStream;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Controls > Create Books > Sale Book, Save (needs a display): the Invoice Heading is one of the login's invoice
 * headings (FinanceMessageHandler2 files them by id and description) and the book is sent with that heading's id;
 * the save threw a NullPointerException at SalesBookDialog:557 while it looked the heading up in a list nothing filled.
 */
public class SaleBookHeadingTest {

    @Test(timeout = 60000)
    public void theSavedBookCarriesItsHeadingsId() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream out = wire();
        InventoryHead heading = new InventoryHead(); // as the login sends it
        set(heading, "id", 1);
        set(heading, "name", "Tax Invoice");
        cache.getInventoryHeadCache().put(Integer.valueOf(heading.getId()), heading.getDescription(), heading);
        ItemBalance sales = new ItemBalance();
        set(sales, "id", 51L);
        set(sales, "name", "Sales Accounts");
        cache.getItemBalancesByName().put("Sales Accounts", sales);

        SalesBookDialog dialog = AppContext.getInstance().getHandler().getAccountWindow(true);
        SwingUtilities.invokeAndWait(() -> {
            try {
                dialog.clearForm();
                dialog.setSaleMode(true);
                dialog.parentGroupCombo.setSelectedText("Sales Accounts");
                ((JTextField) get(dialog, "nameField")).setText("Counter Sale");
                dialog.invoicePrefixField.setText("CS");
                dialog.invoiceNumberField.setText("1");
                ((LookupField) get(dialog, "headingCombo")).setSelectedText("Tax Invoice");
                dialog.save();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        LedgerAccount book = sent(out, LedgerAccount.class);
        assertEquals("Counter Sale", book.getName());
        assertEquals(1, book.getHeadingId());
        SwingUtilities.invokeAndWait(dialog::dispose);
    }
}
