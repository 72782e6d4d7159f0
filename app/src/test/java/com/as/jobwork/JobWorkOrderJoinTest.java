/*
 * Runs a job work order end to end on the finance login. Masters go in through the handler the
 * cache returns for 5004, the menu leaf is fired through the panel the cache returns for the same
 * code, and the order form is filled on the event thread and submitted; the sent order is read
 * back from the wired output. A hand-made save reply is then handled on its own thread, the
 * confirmation dialog it raises is answered Yes, and the print viewer's text is checked for the
 * heading, order number, party and both lines. The helper item files a company item and returns
 * the matching job work product; addLine enters one line through the panel's own handlers.
 */
package com.as.jobwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ItemStock;
import com.as.common.messages.Company;
import com.as.common.messages.Party;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.PurchaseOrderMessage;
import com.as.common.messages.ResponseMessage;
import com.as.finance.FinanceLogin;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * JobWork > Data Input > JobWork Order through the module's own join (needs a display): the masters and the save reply
 * reach the form through the handler registered under 5004, the leaf through the menu there; the order goes out as
 * module JW, type F, its 174 answer (read by the finance context) confirms it and offers the print, a Delivery Order.
 */
public class JobWorkOrderJoinTest {

    @Test(timeout = 60000)
    public void orderIsSavedConfirmedAndPrinted() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        new Installer().restored();
        // The financial year is set wide enough that today's date, used as the order date, falls
        // inside it.
        PrintTestSupport.set(cache, "financialYear", new com.as.common.FinancialYear(1, java.sql.Date.valueOf("2000-04-01"),
                java.sql.Date.valueOf("2099-03-31"), null, false));
        com.as.common.ItemCategory type = new com.as.common.ItemCategory();
        PrintTestSupport.set(type, "code", "General");
        PrintTestSupport.set(type, "name", "General");
        cache.getLinesByCode().put("General", type);
        com.as.common.ItemStyle style = new com.as.common.ItemStyle();
        PrintTestSupport.set(style, "code", "General");
        PrintTestSupport.set(style, "name", "General");
        cache.getGroupsByCode().put("General", style);
        // Each product is handed to the handler registered under 5004, the path a server message
        // takes; item() has already filed a company item of the same id.
        cache.getWindow(5004).handleMessage(item(1L, "Notebook"));
        cache.getWindow(5004).handleMessage(item(2L, "Pen"));
        Party party = new Party();
        party.setModuleName("JW");
        PrintTestSupport.set(party, "id", 103L);
        PrintTestSupport.set(party, "name", "Sharma Stores");
        PrintTestSupport.set(party, "taxDetails", new com.as.common.messages.TaxDetails());
        cache.getWindow(5004).handleMessage(party);
        Company heading = new Company();
        heading.setModuleName("JW");
        cache.getWindow(5004).handleMessage(heading);
        PrintTestSupport.set(cache.getCompanyProfile(), "taxInfo", new com.as.common.messages.TaxDetails());
        PrintTestSupport.set(cache.getCompanyProfile(), "taxDetails", new com.as.common.messages.TaxDetails());
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("JobWork Order");
        leaf.setNodeCode(234);
        // The leaf is fired on the event thread and invokeAndWait waits for it, so the order
        // window exists before findInstance is asked.
        SwingUtilities.invokeAndWait(() -> cache.getPanel(5004).onNodeAction(leaf));
        SalesOrderPanel panel = JW_SaleOrderTopComponent.findInstance().getOrderPanel();
        assertTrue(JW_SaleOrderTopComponent.findInstance().isOpened());
        // invokeLater lets the test thread go on without waiting; the one-second sleep below is
        // all that gives the task time to send the order, and a slower run would find nothing
        // sent.
        SwingUtilities.invokeLater(() -> {
            panel.dateField.setDate(new Date());
            panel.descriptionField.setText("JW-7");
            panel.customerField.setSelectedText("Sharma Stores");
            // loadCustomer runs after the name is set, so the customer is loaded before any line
            // is added.
            panel.loadCustomer();
            addLine(panel, "Notebook", "10", "40");
            addLine(panel, "Pen", "20", "8");
            panel.submitButton.doClick();
        });
        Thread.sleep(1000);
        PurchaseOrderMessage sent = PrintTestSupport.sent(wire, PurchaseOrderMessage.class);
        assertNotNull("the order is sent", sent);
        assertEquals("JW", sent.getModuleName());
        assertEquals("F", sent.getOrderType());
        assertEquals(103L, sent.getPartyId());
        // Two items, one for each addLine call.
        assertEquals(2, sent.getItems().size());

        ResponseMessage saved = new ResponseMessage();
        saved.setModuleName("JW");
        saved.setStatusCode(174);
        saved.setOrderNo("JW-7");
        PrintTestSupport.set(saved, "originalClient", true);
        PrintTestSupport.set(saved, "accountList", new Vector());
        // Handling the reply on its own thread leaves the test thread free to find the
        // confirmation dialog it raises.
        new Thread(() -> cache.getWindow(5004).handleMessage(saved)).start();
        JDialog confirm = PrintTestSupport.shownMessageDialog();
        assertNotNull("the save is confirmed", confirm);
        // The option pane is read as the dialog's first content component.
        JOptionPane pane = (JOptionPane) confirm.getContentPane().getComponent(0);
        assertTrue(String.valueOf(pane.getMessage()), String.valueOf(pane.getMessage()).contains("order number : JW-7"));
        // Yes is clicked on the event thread, taking up the print offer; waitForViewer then waits
        // for the preview.
        SwingUtilities.invokeAndWait(() -> PrintTestSupport.button(confirm, "Yes").doClick());
        PrintTestSupport.waitForViewer();
        String text = PrintTestSupport.viewerText();
        assertTrue(text, text.contains("Delivery Order|"));
        assertTrue(text, text.contains("Order No JW-7"));
        assertTrue(text, text.contains("Sharma Stores|"));
        // The item name shows twice, then quantity, rate and their product: 10 × 40 = 400, and for
        // Pen 20 × 8 = 160.
        assertTrue(text, text.contains("Notebook|Notebook|10|40|400|"));
        assertTrue(text, text.contains("Pen|Pen|20|8|160|"));
        // The windows opened here are disposed, so later tests in the run start without them.
        PrintTestSupport.disposeWindows();
    }

    /** A job work item, which is also the company's item of that id (the order table names its lines there). */
    private static ProductInfo item(long id, String name) throws Exception {
        // The company item is filed straight into the cache, while the returned product is left
        // for the caller to pass to the handler.
        com.as.common.messages.Item stock = new com.as.common.messages.Item();
        stock.setId(id);
        stock.setName(name);
        ClientDataCache.getInstance().getItemsById().put(id, stock);
        ProductInfo item = new ProductInfo();
        item.setModuleName("JW");
        PrintTestSupport.set(item, "id", id);
        PrintTestSupport.set(item, "name", name);
        PrintTestSupport.set(item, "itemName", name);
        Vector variants = new Vector();
        // A single empty ItemStock is the product's only variant.
        variants.add(new ItemStock());
        PrintTestSupport.set(item, "variants", variants);
        return item;
    }

    private static void addLine(SalesOrderPanel panel, String item, String quantity, String rate) {
        panel.itemField.setSelectedText(item);
        // itemSelected runs with an action event whose source is the item field, before quantity
        // and rate are set; addAction then adds the line, given a null event.
        SalesOrderPanel.itemSelected(panel, new ActionEvent(panel.itemField, ActionEvent.ACTION_PERFORMED, ""));
        panel.quantityField.setText(quantity);
        panel.rateField.setText(rate);
        SalesOrderPanel.addAction(panel, null);
    }
}
