/*
 * Opens the Item List over a login with one item and drives three popup actions. Each test selects
 * row 0, clicks a popup item, fills the dialog it raises and reads back the MultiFlagRequest that
 * is sent. Where needed, it then plays back the server's reply to check the session's items and
 * the list. openList and click are shared with other item list tests. Every test closes the report
 * and disposes windows in a finally block, so a failed assert leaves no window open for the next
 * test.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.commonUI.ModifyValueDialog;
import com.as.common.AccountEntry;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.StockItem;
import com.as.finance.action.ItemListAction;
import com.as.report.PrintTestSupport;

import java.math.BigDecimal;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Reports > Item List's popup (needs a display): MOQ Level sends the row's item (the list's rows carry only their id; it
 * sent item 0) with its minimum order quantity raised; Delete's answer, as the stand-in sends it (ResponseMessage2 46 of
 * the item), takes the item out of the session's items and the list; Add Supplier sends the chosen ledger's supplier row
 * (the lookup's choice was read as a ledger and threw ClassCastException) and the list shows its name.
 */
public class ItemListPopupTest {

    /**
     * Runs the Item List action on the EDT and fetches its report from the cache by title; fails
     * at once if no such report was registered.
     */
    static AsuiReportPanelTopComponent openList(ClientDataCache cache) throws Exception {
        SwingUtilities.invokeAndWait(() -> new ItemListAction().performAction());
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Item List Report");
        assertNotNull(report);
        return report;
    }

    /**
     * Selects row 0 and clicks the named popup item in the same EDT task, so the action runs with
     * that row selected.
     */
    static void click(AsuiReportPanelTopComponent report, String item) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            report.getTablePanel().getTable().setRowSelectionInterval(0, 0);
            ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem(item, report.getTablePanel().getPopupMenu())).doClick();
        });
    }

    @Test(timeout = 60000)
    public void moqLevelSendsTheRowsItemWithItsRaisedQuantity() throws Exception {
        // Every item's minimum order quantity starts at 2.
        ClientDataCache cache = ItemListRenameTest.loginWithItem("Pen");
        for (Object item : cache.getItems()) {
            ((StockItem) item).setMinOrderQty(new BigDecimal("2"));
        }
        AsuiReportPanelTopComponent report = openList(cache);
        try {
            java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();
            click(report, "MOQ Level");
            ModifyValueDialog dialog = PrintTestSupport.shownWindow(ModifyValueDialog.class);
            assertNotNull(dialog);
            SwingUtilities.invokeAndWait(() -> {
                // A leading + raises the quantity by the amount given, so 2 + 5 = 7 is expected,
                // not 5.
                dialog.getValueField().setText("+5");
                PrintTestSupport.button(dialog, "OK").doClick();
            });
            MultiFlagRequest sent = PrintTestSupport.sent(wire, MultiFlagRequest.class);
            assertNotNull(sent);
            assertEquals("MOQLEVEL", get(sent, "modifyType"));
            // The request's first line names item 1, the row's item, together with its new value.
            AccountEntry line = (AccountEntry) sent.getItems().elementAt(0);
            assertEquals(1L, line.getItemId());
            assertEquals(0, new BigDecimal("7").compareTo(line.getNewValue()));
        } finally {
            SwingUtilities.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }

    @Test(timeout = 60000)
    public void aDeletedItemLeavesTheSessionAndTheList() throws Exception {
        ClientDataCache cache = ItemListRenameTest.loginWithItem("Pen");
        set(cache.getItemsById().get(1L), "openingDate", java.sql.Date.valueOf("2026-04-01"));
        // a second item, so that the list still has rows once the first is gone (with none it keeps its rows)
        StockItem other = (StockItem) ((StockItem) cache.getItemsById().get(1L)).clone();
        other.setId(2L);
        other.setName("Quill");
        cache.getItems().add(other);
        cache.getItemsById().put(2L, other);
        AsuiReportPanelTopComponent report = openList(cache);
        try {
            // Row count before deletion, to check that exactly one row goes.
            int rows = report.getTablePanel().getTable().getModel().getRowCount();
            java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();
            click(report, "Delete");
            MultiFlagRequest sent = PrintTestSupport.sent(wire, MultiFlagRequest.class);
            assertNotNull(sent);
            // The deleted item's id is read from the first element of the request's data.
            long itemId = (Long) get(((java.util.Vector) get(sent, "data")).elementAt(0), "itemId");
            assertEquals(1L, itemId);

            // the stand-in's answer for each deleted item
            ResponseMessage2 deleted = new ResponseMessage2();
            deleted.setModuleName("FIN");
            set(deleted, "messageCode", 46);
            set(deleted, "id", itemId);
            set(deleted, "fy_from_date", new java.sql.Date(System.currentTimeMillis()));
            deleted.setOriginalClient(true);
            // Queued with invokeLater because the handler raises a modal notice;
            // shownMessageDialog waits for that notice to appear.
            SwingUtilities.invokeLater(() -> AppContext.getInstance().handleMessage(deleted));
            JDialog shown = PrintTestSupport.shownMessageDialog();
            assertNotNull(shown);
            assertEquals("Item has been deleted successfully.", ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
            // An empty EDT task, waited on, so that events queued before it have run before the
            // checks.
            SwingUtilities.invokeAndWait(() -> { });
            // The item is gone from the index by id, and the list has one row fewer.
            assertEquals(null, cache.getItemsById().get(1L));
            assertEquals(rows - 1, report.getTablePanel().getTable().getModel().getRowCount());
        } finally {
            SwingUtilities.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }

    @Test(timeout = 60000)
    public void anAddedSupplierIsSentAndShownInTheList() throws Exception {
        ClientDataCache cache = ItemListRenameTest.loginWithItem("Pen");
        LedgerAccount supplier = new LedgerAccount();
        set(supplier, "id", 105L);
        set(supplier, "name", "Kumar Supplies");
        // Supplier ledger 105 is added to the account records, where the dialog's lookup is
        // expected to find it by name.
        cache.getAccountRecords().add(supplier);
        AsuiReportPanelTopComponent report = openList(cache);
        try {
            java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();
            click(report, "Add Supplier");
            com.as.client.asui.commonUI.ActionDialog dialog = PrintTestSupport.shownWindow(com.as.client.asui.commonUI.ActionDialog.class);
            assertNotNull(dialog);
            SwingUtilities.invokeAndWait(() -> {
                // The choice is made by the ledger's name.
                dialog.getCombo().setSelectedText("Kumar Supplies");
                PrintTestSupport.button(dialog, "OK").doClick();
            });
            MultiFlagRequest sent = PrintTestSupport.sent(wire, MultiFlagRequest.class);
            assertNotNull(sent);
            assertEquals("ADD_ITEM_SUPPLIER", get(sent, "action"));
            // The request carries the chosen ledger's id as its target.
            assertEquals(105L, get(sent, "targetId"));

            // the stand-in keeps it on the held item and sends the item back as the login's item records
            StockItem changed = (StockItem) ((StockItem) cache.getItemsById().get(1L)).clone();
            changed.setStatus("A");
            changed.setSupplierId(105L);
            AttribRelRequest itemsReply = new AttribRelRequest();
            itemsReply.setModuleName("FIN");
            itemsReply.setCommand("GET_ITEMS");
            itemsReply.setData(new java.util.Vector(java.util.List.of(changed)));
            SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(itemsReply));
            SwingUtilities.invokeAndWait(() -> ((ItemListReport) report.getTablePanel().getDataSource()).refreshTable());
            // Column 33 shows the supplier's name, although the item carries only its id, 105.
            assertEquals("Kumar Supplies", report.getTablePanel().getTable().getModel().getValueAt(0, 33));
        } finally {
            SwingUtilities.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }
}
