/*
 * Creates a barcode set through the report's Add form, then checks that it is sent, confirmed and
 * listed. Setup loads a type and a style with id 0 through the cache's own loader and caches two
 * items. The form is filled through reflection on its private fields and through its Add and
 * Submit buttons. The answer is built from the sent lines and queued with invokeLater, since it
 * shows a confirmation dialog the test must close. The test waits for the cache to hold a barcode
 * set before it refreshes the report.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.BarcodeRegisterReport;
import com.as.client.asui.BarcodeSetDialog;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.messages.BarcodeSet;
import com.as.common.messages.BarcodeSetMessage;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.PurchaseLine;
import com.as.common.messages.StockItem;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Finance > Reports > Barcode Set (needs a display): the leaf opens the first commit's barcode register report, whose
 * Add opens BarcodeSetDialog; a set of two lines goes out as CREATE_BARCODE_SET, its answer (a BarcodeSet, 1135) is
 * confirmed to the form and the report's Refresh lists its two lines.
 */
public class BarcodeSetSavedTest {

    @Test(timeout = 60000)
    public void aSetOfTwoLinesIsSentConfirmedAndListed() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        ItemCategory type = new ItemCategory();
        ItemStyle style = new ItemStyle();
        // The same reflective setters fill both objects, since they share the field names id, code
        // and name.
        for (Object general : new Object[] { type, style }) { // the type and style the form starts with
            set(general, "id", 0L);
            set(general, "code", "General");
            set(general, "name", "General");
        }
        ClientUpdateResponse masters = new ClientUpdateResponse();
        set(masters, "categories", new Vector(Arrays.asList(type)));
        set(masters, "styles", new Vector(Arrays.asList(style)));
        // Loaded through a ClientUpdateResponse, as the cache's loader expects, rather than put
        // straight into maps.
        cache.loadLinesAndGroups(masters);
        for (String name : new String[] { "Pen", "Notebook" }) {
            StockItem item = new StockItem();
            // The id is the name's length: Pen gets 3 and Notebook 8, so the two never clash.
            item.setId(name.length());
            item.setName(name);
            // Cached by code, which is what the item box receives, and by id.
            cache.getItemsByCode().put(name, item);
            cache.getItemsById().put((long) name.length(), item);
        }

        MenuNode leaf = new MenuNode("Barcode Set");
        leaf.setNodeCode(500);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Barcode Set");
        assertNotNull("the leaf opens its report", report);
        // Checks that the leaf opened the barcode register data source and not some other report.
        assertTrue(report.getTable().getDataSource() instanceof BarcodeRegisterReport);
        SwingUtilities.invokeAndWait(() -> report.getTable().getAddButton().doClick());
        BarcodeSetDialog dialog = PrintTestSupport.shownWindow(BarcodeSetDialog.class);
        assertNotNull("Add opens the barcode set form", dialog);
        SwingUtilities.invokeAndWait(() -> {
            // The field lookups throw checked exceptions, so they are wrapped to get out of the
            // Runnable.
            try {
                ((JTextField) get(dialog, "setNameField")).setText("Stationery");
                ((JTextField) get(dialog, "barcodeField")).setText("ST01");
                // Each pass types an item and quantity 2 and clicks the form's Add, building two
                // lines before Submit.
                for (String name : new String[] { "Pen", "Notebook" }) {
                    ((JTextField) get(dialog, "itemBox")).setText(name);
                    ((JTextField) get(dialog, "qtyField")).setText("2");
                    button(dialog, "Add").doClick();
                }
                button(dialog, "Submit").doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        BarcodeSetMessage sent = PrintTestSupport.sent(wire, BarcodeSetMessage.class);
        assertNotNull(sent);
        assertEquals("CREATE_BARCODE_SET", sent.getMsg_key());

        // the server's answer: the kept set, its lines as the report reads them
        Vector lines = new Vector();
        // Each sent line is copied into a fresh one, with category id going to typeId and qty to
        // quantity.
        for (PurchaseLine line : (Vector<PurchaseLine>) get(sent, "items")) {
            PurchaseLine kept = new PurchaseLine();
            kept.setItemId(line.getItemId());
            set(kept, "typeId", line.getCategoryId());
            kept.setStyleId(line.getStyleId());
            set(kept, "quantity", line.getQty());
            lines.add(kept);
        }
        BarcodeSet reply = new BarcodeSet();
        reply.setModuleName("FIN");
        reply.setMsg_key("CREATE_BARCODE_SET");
        set(reply, "response_id", 1135);
        set(reply, "originalClient", true);
        reply.setId(1L);
        reply.setName("Stationery");
        reply.setLines(lines);
        // Queued so the test thread stays free to find and close the confirmation dialog this
        // handling shows.
        SwingUtilities.invokeLater(() -> cache.getWindow(5001).handleMessage(reply));
        JDialog shown = shownMessageDialog();
        assertNotNull("the saved set is confirmed", shown);
        SwingUtilities.invokeAndWait(shown::dispose);

        // The cache may not hold the set yet when the dialog closes, so the test waits up to five
        // seconds (50 × 100 ms) before refreshing.
        for (int i = 0; i < 50 && cache.getBarcodeSets().isEmpty(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> report.getTable().getRefreshButton().doClick());
        assertEquals(2, report.getTable().getRows().size());
        BarcodeRegisterReport rows = (BarcodeRegisterReport) report.getTable().getDataSource();
        // Column 1 holds the set name, column 3 the item name and column 6 the quantity; rows
        // follow the order the lines were added.
        assertEquals("Stationery", rows.getValueAt(0, 1));
        assertEquals("Pen", rows.getValueAt(0, 3));
        assertEquals("Notebook", rows.getValueAt(1, 3));
        // compareTo rather than equals, so a scale difference such as 2.00 against 2 still passes.
        assertEquals(0, new BigDecimal("2").compareTo((BigDecimal) rows.getValueAt(1, 6)));
        PrintTestSupport.disposeWindows();
    }
}
