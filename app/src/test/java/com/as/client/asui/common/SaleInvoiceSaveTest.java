package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.Currency;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.Address;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Invoice;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SaleResponse;
import com.as.common.messages.SaleVoucher;
import com.as.common.messages.StockItem;
import com.as.common.messages.TaxDetails;
import com.as.finance.AppContext;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The sale invoice job through its own save path (needs a display): the company's masters come in as the login's
 * reply 621 hands them over; on the sale window the book, the customer and two items are picked and added, and Submit
 * sends the invoice with both lines (each passing the line check: the item's GST rate, its taxable value, the item
 * picked); the server's answer to a saved sale (SaleResponse 55 with the sale it kept) reaches the sale window through
 * the finance context, which offers its print and clears the form.
 */
public class SaleInvoiceSaveTest {

    private static LedgerAccount ledger(long id, String name, long groupId, String accountType) throws Exception {
        LedgerAccount a = new LedgerAccount();
        a.setId(id);
        a.setName(name);
        set(a, "code", name);
        set(a, "printName", name);
        a.setGroupId(groupId);
        set(a, "accountType", accountType);
        a.setTaxDetails(new TaxDetails());
        return a;
    }

    private static StockItem item(long id, String name) throws Exception {
        StockItem item = new StockItem();
        item.setId(id);
        item.setName(name);
        set(item, "code", name);
        item.setUnitId(21L);
        item.setUnitName("Nos");
        item.setTaxGroupId(12L); // GST 18%
        item.setGroupId(1L); // Stationery
        set(item, "inputType", "M");
        set(item, "stockType", "S");
        return item;
    }

    /** What the user does on a lookup field: the name chosen from its list. */
    static void pick(LookupField field, String name) throws Exception {
        field.setSelectedText(name);
        for (Object l : (Vector) get(field, "selectionListeners")) {
            ((ActionListener) l).actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, name));
        }
    }

    /** Runs the user's steps on the event thread; a message the form shows on the way fails the test with its text. */
    static void onScreen(Runnable steps) throws Exception {
        boolean[] done = new boolean[1];
        SwingUtilities.invokeLater(() -> {
            steps.run();
            done[0] = true;
        });
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    throw new AssertionError(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                }
            }
        }
        assertTrue(done[0]);
    }

    private static JDialog shownDialog() throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) {
                    return (JDialog) w;
                }
            }
        }
        return null;
    }

    /** The user's sale up to the server's answer (also SaleInvoicePrintTest's): the answer's dialog; window[0] and form[0] are the sale window and form. */
    /** The company's masters as the login hands them over, the finance context started; what the client sends goes to the returned stream. */
    static ByteArrayOutputStream companyLoggedIn() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new CompanyInfo());
        set(branch, "registrationType", 99L); // a GST company
        branch.setTaxDetails(new TaxDetails());
        set(branch, "name", "Acme Traders");
        cache.configure(branch);
        set(cache, "mode", "A");
        set(cache, "startDate", new java.util.Date());
        set(cache, "financialYear", new com.as.common.FinancialYear(1, java.sql.Date.valueOf("2000-04-01"),
                java.sql.Date.valueOf("2099-03-31"), null, false));
        cache.setUserInfo(new com.as.common.messages.PendingRequest()); // the logged-in user
        cache.getMenuState().initDateFormat();

        LedgerAccount sharma = ledger(103L, "Sharma Stores", 11L, "D");
        sharma.getTaxDetails().setGstin("27AAACS1234A1Z5");
        sharma.setAddress(new Address());
        Currency nos = new Currency();
        nos.setName("Nos");
        set(nos, "id", 21L);
        TaxRate2 gst = new TaxRate2();
        set(gst, "id", 12L);
        set(gst, "name", "GST 18%");
        set(gst, "taxType", 8L);
        set(gst, "rate", new java.math.BigDecimal("18"));
        TaxRate2 none = new TaxRate2();
        set(none, "id", 1L);
        set(none, "name", "NA");
        set(none, "taxType", 0L);
        Vector masters = new Vector(); // reply 621's list
        masters.add(nos);
        LedgerAccount saleBook = ledger(115L, "Sale Book", 40L, "S");
        set(saleBook, "bookName", "Sale Book");
        masters.add(saleBook);
        masters.add(sharma);
        masters.add(ledger(118L, "CGST", 30L, "L"));
        masters.add(ledger(119L, "SGST", 30L, "L"));
        masters.add(ledger(120L, "IGST", 30L, "L"));
        masters.add(none);
        masters.add(gst);
        com.as.common.messages.ItemGroup stationery = new com.as.common.messages.ItemGroup();
        set(stationery, "id", 1L);
        set(stationery, "name", "Stationery");
        set(stationery, "displayName", "Stationery");
        masters.add(stationery);
        masters.add(item(1L, "Notebook"));
        masters.add(item(2L, "Pen"));
        cache.loadMasterData(masters);
        com.as.common.messages.DocumentOptions book = new com.as.common.messages.DocumentOptions(); // the sale book's configuration
        set(book, "id", 115L);
        cache.addOrders(new Vector(java.util.Arrays.asList(book)));
        ItemCategory generalType = new ItemCategory(); // the type and style lines start with (id 0)
        generalType.setName("General");
        generalType.setCode("General");
        ItemStyle generalStyle = new ItemStyle();
        generalStyle.setName("General");
        set(generalStyle, "code", "General");
        com.as.common.messages.ClientUpdateResponse login = new com.as.common.messages.ClientUpdateResponse();
        login.setCategories(new Vector(java.util.Arrays.asList(generalType)));
        login.setStyles(new Vector(java.util.Arrays.asList(generalStyle)));
        cache.loadLinesAndGroups(login);
        new com.as.finance.Installer().restored(); // the finance context, as its module starts
        return out;
    }

    static JDialog enterSale(SalesTopComponent[] window, SaleInvoicePanel6[] form) throws Exception {
        ByteArrayOutputStream out = companyLoggedIn();
        onScreen(() -> {
            try {
                window[0] = SalesTopComponent.findInstance();
                window[0].open();
                SaleInvoicePanel6 panel = form[0] = (SaleInvoicePanel6) get(window[0], "panel");
                assertEquals("General", panel.typeField.getText()); // the form's defaults on opening
                assertEquals("General", panel.styleField.getText());
                pick(panel.saleBookField, "Sale Book");
                pick(panel.ledgerField, "Sharma Stores");
                JButton add = (JButton) get(panel, "addButton");
                for (String[] line : new String[][] {{"Notebook", "5", "20"}, {"Pen", "10", "10"}}) {
                    pick(panel.itemField, line[0]);
                    panel.quantityField.setText(line[1]);
                    panel.rateField.setText(line[2]);
                    add.doClick();
                }
                ((JButton) get(panel, "submitButton")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        Invoice sentSale = sent(out, Invoice.class);
        assertNotNull("the sale reaches the server", sentSale);
        assertEquals(103L, sentSale.getLedgerId());
        assertEquals(115L, sentSale.getBookId());
        assertEquals(2, sentSale.getLines().size());
        SaleItem pen = (SaleItem) sentSale.getLines().get(1);
        assertEquals(2L, pen.getItemId());
        assertEquals(12L, pen.getTaxRateId());
        assertEquals(0, new java.math.BigDecimal("100").compareTo(pen.getAmount()));
        assertTrue("Submit waits for the answer", window[0].isSalesEntered());

        SaleVoucher sale = new SaleVoucher(); // what the stand-in answers for the kept invoice
        set(sale, "invoiceNo", 1L);
        set(sale, "partyId", 103L);
        set(sale, "ledgerAccounts", new Vector());
        set(sale, "voucherItems", new Vector());
        Vector sales = new Vector();
        sales.add(sale);
        SaleResponse reply = new SaleResponse();
        set(reply, "sales", sales);
        set(reply, "response_id", 55);
        reply.setOriginalClient(true);
        reply.setModuleName("FIN");
        SwingUtilities.invokeLater(() -> AppContext.getInstance().handleResponse(reply));

        JDialog shown = shownDialog();
        assertNotNull("the answer is shown", shown);
        return shown;
    }

    /** A line at a GST rate the company holds besides 12% and 18% (GST 5%) passes the line check and the sale is sent. */
    @Test(timeout = 60000)
    public void saleAtAnotherGstRateIsSent() throws Exception {
        ByteArrayOutputStream out = companyLoggedIn();
        TaxRate2 gst5 = new TaxRate2();
        set(gst5, "id", 5L);
        set(gst5, "name", "GST 5%");
        set(gst5, "taxType", 8L);
        set(gst5, "rate", new java.math.BigDecimal("5"));
        StockItem eraser = item(3L, "Eraser");
        eraser.setTaxGroupId(5L);
        ClientDataCache.getInstance().loadMasterData(new Vector(java.util.Arrays.asList(gst5, eraser)));
        SalesTopComponent[] window = new SalesTopComponent[1];
        SaleInvoicePanel6[] form = new SaleInvoicePanel6[1];
        onScreen(() -> {
            try {
                window[0] = SalesTopComponent.findInstance();
                window[0].open();
                SaleInvoicePanel6 panel = form[0] = (SaleInvoicePanel6) get(window[0], "panel");
                pick(panel.saleBookField, "Sale Book");
                pick(panel.ledgerField, "Sharma Stores");
                pick(panel.itemField, "Eraser");
                panel.quantityField.setText("4");
                panel.rateField.setText("25");
                ((JButton) get(panel, "addButton")).doClick();
                ((JButton) get(panel, "submitButton")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        Invoice sentSale = sent(out, Invoice.class);
        assertNotNull("the sale reaches the server", sentSale);
        SaleItem line = (SaleItem) sentSale.getLines().get(0);
        assertEquals(3L, line.getItemId());
        assertEquals(5L, line.getTaxRateId());
        assertEquals(0, new java.math.BigDecimal("100").compareTo(line.getAmount()));
        onScreen(() -> { // the form emptied for the next sale
            window[0].setSalesEntered(false);
            form[0].clearForm();
            form[0].setSubmitEnabled(true);
        });
    }

    @Test(timeout = 60000)
    public void saleWithTwoItemsIsSentConfirmedAndTheFormCleared() throws Exception {
        SalesTopComponent[] window = new SalesTopComponent[1];
        SaleInvoicePanel6[] form = new SaleInvoicePanel6[1];
        JDialog shown = enterSale(window, form);
        JOptionPane pane = (JOptionPane) shown.getContentPane().getComponent(0);
        assertTrue(String.valueOf(pane.getMessage()), String.valueOf(pane.getMessage()).contains("Sale entered successfully."));
        JButton no = com.as.report.PrintTestSupport.button(shown, "No");
        assertNotNull(no);
        SwingUtilities.invokeAndWait(no::doClick); // no print
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(window[0].isSalesEntered());
        assertTrue("Submit is on again", ((JButton) get(form[0], "submitButton")).isEnabled());
    }
}
