package com.as.jewlerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.SaleItem;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.WholesaleMessage;
import com.as.jewelprint.IssueReceiptPrinter;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Data Input > Whole Sale Issue: a product of the login data (ProductInfo, filed by id and
 * name as FinanceMessageHandler2 files it) picked in the Item Entry dialog becomes a line of that
 * product, shown by its name, and the submitted issue's preview lists the line (runs under a display).
 */
public class WholeSaleIssueLineTest {

    @Test(timeout = 60000)
    public void entryDialogAddsALineOfTheLoginProduct() throws Exception {
        WholesaleFormPanel form = formWithLine(JewelTestCompany.logIn());
        assertEquals(1, form.items.size());
        assertEquals(301L, ((SaleItem) form.items.get(0)).getItemId());
        assertEquals("Gold Chain 22K", form.getValueAt(0, 1));
    }

    /** Labour rate 100 on net weight 10: the line shows Lab Amt 1000 and, as its amount, the entry's total 1000. */
    @Test(timeout = 60000)
    public void entryDialogLineShowsItsLabourAndAmount() throws Exception {
        WholesaleFormPanel form = formWithLine(JewelTestCompany.logIn());
        assertEquals("1000", String.valueOf(form.getValueAt(0, 12)));
        assertEquals("1000", String.valueOf(form.getValueAt(0, 15)));
    }

    @Test(timeout = 60000)
    public void issuePreviewShowsItsLines() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        PrintTestSupport.set(PrintTestSupport.get(cache, "session"), "name", "Acme Traders");
        Item item = new Item();
        item.setName("Gold Chain 22K");
        cache.getItemsById().put(301L, item);
        LedgerAccount party = new LedgerAccount();
        party.setName("Sharma Stores");
        cache.getLedgerAccountsById().put(103L, party);
        WholesaleFormPanel form = formWithLine(cache);

        WholesaleMessage issue = new WholesaleMessage();
        issue.setType("I");
        issue.setSlipNo(1);
        issue.setPartyId(103L);
        issue.setDate(java.sql.Date.valueOf("2026-12-14"));
        issue.setItems(new Vector(form.items));
        Vector slips = new Vector();
        slips.add(issue);
        EventQueue.invokeAndWait(() -> new IssueReceiptPrinter(issue).printSlips(slips));
        String text = PrintTestSupport.viewerText();
        assertTrue(text, text.contains("Sharma Stores"));
        assertTrue(text, text.contains("Gold Chain 22K|10|"));
        assertTrue(text, text.contains("|1000|1000|"));
    }

    /** Leaving a field recalculates the entry: gross 10 at labour rate 100 shows net weight 10 and total 1000. */
    @Test(timeout = 60000)
    public void entryDialogShowsTheRecalculatedTotal() throws Exception {
        WholesaleFormPanel form = formWithLine(JewelTestCompany.logIn());
        String[] shown = new String[2];
        EventQueue.invokeAndWait(() -> {
            WholeSaleEntryDialog dialog = new WholeSaleEntryDialog(JewelMessageHandler.getInstance(), form);
            dialog.selectItem("Gold Chain 22K");
            dialog.grossWeightField.setText("10");
            dialog.labourRateField.setText("100");
            dialog.calculate();
            shown[0] = dialog.netWeightField.getText();
            shown[1] = dialog.totalField.getText();
            dialog.dispose();
        });
        assertEquals("10.000", shown[0]);
        assertEquals("1000", shown[1]);
    }

    /** A customer with no gold or credit limit set: submitting the issue sends it for that customer. */
    @Test(timeout = 60000)
    public void issueIsSentForACustomerWithoutLimits() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        JewelTestCompany.addCustomer(cache);
        WholesaleFormPanel form = formWithLine(cache);
        ByteArrayOutputStream out = PrintTestSupport.wire();
        EventQueue.invokeAndWait(() -> {
            form.setFormType("ISSUE");
            form.dateField.setDate(new java.util.Date());
            form.customerField.setSelectedText("Sharma Stores");
            form.setSlipNo("1");
            form.submitButton.doClick();
        });
        WholesaleMessage sent = PrintTestSupport.sent(out, WholesaleMessage.class);
        assertNotNull(sent);
        assertEquals("ADD_WHOLESALE_ISSUE", sent.getMsg_key());
        assertEquals(103L, sent.getPartyId());
    }

    /** The issue form with one line added in the Item Entry dialog: Gold Chain 22K, 1, purity 91.6, gross 10, labour rate 100. */
    private static WholesaleFormPanel formWithLine(ClientDataCache cache) throws Exception {
        ProductInfo chain = new ProductInfo();
        chain.setId(301L);
        chain.setName("Gold Chain 22K");
        chain.setCode("GC22");
        cache.getProductsById().put(chain.getId(), chain);
        cache.getProductsByName().put(chain.getName(), chain);
        new Installer().restored();
        WholesaleFormPanel form = (WholesaleFormPanel) PrintTestSupport.get(WholeSaleTopComponent.getDefault(), "slipPanel");

        EventQueue.invokeAndWait(() -> {
            try {
                form.clearForm();
                WholeSaleEntryDialog dialog = new WholeSaleEntryDialog(JewelMessageHandler.getInstance(), form);
                dialog.selectItem("Gold Chain 22K");
                dialog.quantityField.setText("1");
                dialog.purityField.setText("91.6");
                dialog.grossWeightField.setText("10");
                dialog.labourRateField.setText("100");
                ((javax.swing.JButton) PrintTestSupport.get(dialog, "addButton")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return form;
    }
}
