/*
 * Checks the Item Movement Report from both ends. The first test opens the menu leaf through
 * FinanceMenu, fills and submits the period dialog, and checks the ResponseMessage on the wire.
 * Both tests then hand an ITEM_MOVEMENT reply straight to the handler cache.getWindow(5001)
 * returns and inspect the report it opens. Each starts from a login whose group map holds
 * Stationery (id 1) and whose item map holds Pen (id 2), put in directly rather than through
 * master data. Closing stock is checked on the reply's own ItemRecord after the report has taken
 * it in.
 */
package com.as.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.ResponseMessage;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Finance > Reports > Item Movement Report (needs a display): the leaf asks the first commit's ITEM_MOVEMENT dialog
 * (item, As On), whose OK sends a ResponseMessage ITEM_MOVEMENT; the answer opens "Item Movement Report" with its rows.
 * Opened bare, the window's refresh threw at ItemMovementReport:429.
 */
public class ItemMovementLeafTest {

    @Test(timeout = 60000)
    public void itemMovementAsksThroughItsDialog() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ItemGroup group = new ItemGroup();
        PrintTestSupport.set(group, "id", 1L);
        PrintTestSupport.set(group, "name", "Stationery");
        cache.getGroupsById().put(1L, group);
        Item pen = new Item();
        pen.setId(2L);
        pen.setGroupId(1L);
        pen.setName("Pen");
        cache.getItemsById().put(2L, pen);
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        // onNodeAction receives a leaf named Item Movement Report with node code 1; the dialog it
        // shows is then looked up from the test thread.
        MenuNode leaf = new MenuNode("Item Movement Report");
        leaf.setNodeCode(1);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        PeriodSelectionDialog dialog = PrintTestSupport.shownWindow(PeriodSelectionDialog.class);
        assertNotNull("the item movement dialog is shown", dialog);
        // The to-date is today and the selection is All; submit on ReportDialogController2 does
        // what the dialog's OK does.
        SwingUtilities.invokeAndWait(() -> {
            dialog.getToDateField().setDate(new Date());
            dialog.getSelectionCombo().setSelectedText("All");
            com.daltavo.finance.ReportDialogController2.getInstance().submit(); // its OK
        });
        // With All chosen, the sent item id is 0 rather than Pen's 2.
        ResponseMessage sent = PrintTestSupport.sent(wire, ResponseMessage.class);
        assertEquals("ITEM_MOVEMENT", PrintTestSupport.get(sent, "reportType"));
        assertEquals(0L, sent.getItemId());

        // One row for item 2 with opening 100 and sales 10; no other quantity is set.
        ItemRecord row = new ItemRecord();
        PrintTestSupport.set(row, "itemId", 2L);
        PrintTestSupport.set(row, "openingQty", new BigDecimal("100"));
        PrintTestSupport.set(row, "saleQty", new BigDecimal("10"));
        Vector rows = new Vector();
        rows.add(row);
        ResponseMessage reply = new ResponseMessage();
        reply.setModuleName("FIN");
        PrintTestSupport.set(reply, "reportType", "ITEM_MOVEMENT");
        PrintTestSupport.set(reply, "function", "ITEM_MOVEMENT");
        PrintTestSupport.set(reply, "rows", rows);
        // The reply goes straight to the finance handler under 5001, not through dispatchMessage.
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Item Movement Report");
        assertNotNull("the reply opens Item Movement Report", report);
        assertTrue(report.isOpened());
        assertEquals(1, report.getTable().getRows().size());
        assertEquals(0, new BigDecimal("90").compareTo(row.getClosingStock())); // opening 100 less 10 sold
        PrintTestSupport.disposeWindows();
    }

    /**
     * Guards the Remove Zero Qty filter: a row with zero opening stock must stay when its only
     * movement is stock in.
     */
    @Test(timeout = 60000)
    public void removeZeroQtyKeepsARowWhoseOnlyMovementIsStockIn() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ItemGroup group = new ItemGroup();
        PrintTestSupport.set(group, "id", 1L);
        PrintTestSupport.set(group, "name", "Stationery");
        cache.getGroupsById().put(1L, group);
        Item pen = new Item();
        pen.setId(2L);
        pen.setGroupId(1L);
        pen.setName("Pen");
        cache.getItemsById().put(2L, pen);

        // no opening stock, 5 taken in by a stock transfer
        ItemRecord row = new ItemRecord();
        // Sales are left unset and only the stock-in quantity is non-zero, so the row survives the
        // filter only if stock in counts as movement.
        PrintTestSupport.set(row, "itemId", 2L);
        PrintTestSupport.set(row, "openingQty", BigDecimal.ZERO);
        PrintTestSupport.set(row, "stockInQty", new BigDecimal("5"));
        Vector rows = new Vector();
        rows.add(row);
        ResponseMessage reply = new ResponseMessage();
        reply.setModuleName("FIN");
        PrintTestSupport.set(reply, "reportType", "ITEM_MOVEMENT");
        PrintTestSupport.set(reply, "function", "ITEM_MOVEMENT");
        PrintTestSupport.set(reply, "rows", rows);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Item Movement Report");
        assertNotNull("the reply opens Item Movement Report", report);

        // Remove Zero Qty keeps the row, whose closing stock is 5
        SwingUtilities.invokeAndWait(() -> report.getCheckBox().doClick());
        // doClick toggles the box on and runs its listener on the event thread, so the row count
        // read next reflects the filter.
        assertTrue(report.getCheckBox().isSelected());
        assertEquals(1, report.getTable().getRows().size());
        assertEquals(0, new BigDecimal("5").compareTo(row.getClosingStock()));
        // Windows are disposed at the end so this test's dialogs and reports do not turn up in a
        // later test's shownWindow lookups.
        PrintTestSupport.disposeWindows();
    }
}
