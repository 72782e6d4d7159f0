package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.common.Currency;
import com.as.common.InvoiceLine;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.Shelf;
import com.as.common.messages.StockItem;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Purchase voucher: an item picked in the item field is taken in with the branch's settings as the
 * window's profile (rate mode) and the unit the login's item list names (Pen in Nos): the unit label
 * shows "Nos"; the shelves of the login's master lists are offered in its shelf field; packs typed
 * into a line's Packs cell bring its amount into the gross total and the invoice amount (runs under a
 * display).
 */
public class PurchaseItemPickTest {

    @Test(timeout = 60000)
    public void pickedItemShowsItsUnit() throws Exception {
        loginCompany();

        String[] unit = new String[1];
        EventQueue.invokeAndWait(() -> {
            PurchaseTopComponent window = PurchaseTopComponent.findInstance();
            window.open();
            PurchaseInvoicePanel5 panel = panel(window);
            panel.itemField.setSelectedText("Pen");
            panel.itemFieldActionPerformed(new ActionEvent(panel.itemField, ActionEvent.ACTION_PERFORMED, "Pen"));
            unit[0] = panel.unitLabel.getText();
        });
        assertEquals("Nos", unit[0]);
    }

    @Test(timeout = 60000)
    public void openedWindowOffersTheHeldShelves() throws Exception {
        loginCompany();
        Object[] offered = new Object[1];
        EventQueue.invokeAndWait(() -> {
            PurchaseTopComponent window = PurchaseTopComponent.findInstance();
            window.open();
            try {
                offered[0] = PrintTestSupport.get(PrintTestSupport.get(panel(window), "shelfField"), "items");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(Arrays.asList("Main Shelf"), offered[0]);
    }

    @Test(timeout = 60000)
    public void editedPacksRefreshTheInvoiceAmount() throws Exception {
        loginCompany();
        PrintTestSupport.set(ClientDataCache.getInstance().getItemsById().get(41L), "packQty", new BigDecimal("4"));
        String[] totals = new String[2];
        EventQueue.invokeAndWait(() -> {
            PurchaseTopComponent window = PurchaseTopComponent.findInstance();
            window.open();
            PurchaseInvoicePanel5 panel = panel(window);
            InvoiceLine line = new InvoiceLine(); // a line of Pen the form holds: 1 at 5.00
            line.setItemId(41L);
            line.setQuantity(BigDecimal.ONE);
            line.setRate(new BigDecimal("5"));
            line.setAmount(new BigDecimal("5"));
            line.setTax1Amount(BigDecimal.ZERO);
            line.setTax2Amount(BigDecimal.ZERO);
            panel.itemRows.add(line);
            panel.setValueAt("3", 0, 16); // 3 packs of 4
            totals[0] = panel.grossTotalField.getText();
            totals[1] = panel.invoiceAmountField.getText();
        });
        assertEquals(0, new BigDecimal("60").compareTo(ValueFormatter.nullToZero(ValueFormatter.parseDecimal(totals[0]))));
        assertEquals(0, new BigDecimal("60").compareTo(ValueFormatter.nullToZero(ValueFormatter.parseDecimal(totals[1]))));
    }

    private static void loginCompany() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        CompanyInfo settings = new CompanyInfo();
        PrintTestSupport.set(settings, "purchaseLayout", 1);
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(settings);
        cache.configure(branch);
        cache.setUserInfo(new PendingRequest());
        PrintTestSupport.set(cache, "mode", "A");
        // reply 621's unit and item, the item keyed by its code as loadVoucherItems keys it
        Currency nos = new Currency();
        PrintTestSupport.set(nos, "id", 21L);
        PrintTestSupport.set(nos, "name", "Nos");
        PrintTestSupport.set(nos, "shortName", "Nos");
        StockItem pen = new StockItem();
        pen.setId(41L);
        pen.setName("Pen");
        PrintTestSupport.set(pen, "code", "Pen");
        PrintTestSupport.set(pen, "currencyId", 21L);
        Vector data = new Vector();
        data.add(nos);
        data.add(pen);
        // reply 621's shelves (the window's shelf field is filled when it is built)
        Shelf shelf = new Shelf();
        PrintTestSupport.set(shelf, "id", 1L);
        PrintTestSupport.set(shelf, "name", "Main Shelf");
        data.add(shelf);
        cache.loadMasterData(data);
    }

    private static PurchaseInvoicePanel5 panel(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof PurchaseInvoicePanel5) {
                return (PurchaseInvoicePanel5) child;
            }
            if (child instanceof Container) {
                PurchaseInvoicePanel5 found = panel((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
