package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.common.Currency;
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
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Purchase voucher: an item picked in the item field is taken in with the branch's settings as the
 * window's profile (rate mode) and the unit the login's item list names (Pen in Nos): the unit label
 * shows "Nos"; the shelves of the login's master lists are offered in its shelf field (runs under a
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
